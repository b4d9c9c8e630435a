package com.ibm.storage.mdm.dm.coserver.proxy;

/**
 * Stand-in for the device manager client's DMFabric proxy; CommonContext only holds it.
 */
public interface DMFabric
{
}
