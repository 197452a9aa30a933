/*
 * A mutable int holder whose public field ivValue starts at zero.
 */
package com.ibm.iminer.resultapi;

public class IDMStatInt
    {
        public IDMStatInt()
        {
            ivValue = 0;
        }

        public int ivValue;
    }
