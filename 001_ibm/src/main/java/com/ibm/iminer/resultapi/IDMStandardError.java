/*
 * An empty public class that declares no members.
 */
package com.ibm.iminer.resultapi;

public class IDMStandardError 
{
}
