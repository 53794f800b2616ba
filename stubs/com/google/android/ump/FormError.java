// Stand-in for Google User Messaging Platform (UMP) FormError: not served on Maven Central. The stand-in never
// fails, so no instance is ever made.
package com.google.android.ump;

public class FormError {
}
