/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.galvoTix.activity;

class ActivityStub {
}
