// Stand-in for a Vungle SDK config object (obfuscated wc.h) that ConfigState holds.
package wc;

public class h_2 {
}
