/*
 * Subclass of NetChannel that only forwards its constructor arguments.
 */
package com.fa.CloudSee;

public final class MatrixViewItem extends NetChannel {

    public MatrixViewItem(JVMatrixView jvmatrixview, int i, DeviceConfig deviceconfig) {
        super(jvmatrixview, i, deviceconfig);
    }
}
