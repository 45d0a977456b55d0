// Stand-in for the Play services RuntimeException that TypedHolder.accumulate throws.
package com.google.android.gms.internal.measurement;

public class UnknownStateException extends RuntimeException {
}
