package com.ibm.storage.mdm.dm.coserver.proxy;

/**
 * Stand-in for the device manager client's DMConfig proxy; CommonContext only holds it.
 */
public interface DMConfig
{
}
