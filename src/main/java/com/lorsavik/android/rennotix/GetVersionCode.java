/*
 * Holds a main method that prints the fixed version string "2.4.3".
 */
package com.lorsavik.android.rennotix;

public class GetVersionCode {
    public static void main(String[] args) {
        System.out.println("2.4.3");
    }
}
