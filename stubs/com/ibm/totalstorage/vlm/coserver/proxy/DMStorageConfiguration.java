package com.ibm.totalstorage.vlm.coserver.proxy;

/**
 * Stand-in for the device manager client's DMStorageConfiguration proxy; CommonContext only
 * holds it.
 */
public interface DMStorageConfiguration
{
}
