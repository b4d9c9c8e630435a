package com.ibm.storage.common.meta.client;

/**
 * Stand-in for the larger program's MetaMethod, the command a call is made for. This library only
 * hands it on to its exceptions, so the stand-in holds nothing.
 */
public class MetaMethod
{
}
