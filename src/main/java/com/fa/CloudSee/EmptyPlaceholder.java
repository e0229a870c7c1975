/*
 * Declares an empty final class with no fields or methods.
 */
package com.fa.CloudSee;

final class EmptyPlaceholder {
}
