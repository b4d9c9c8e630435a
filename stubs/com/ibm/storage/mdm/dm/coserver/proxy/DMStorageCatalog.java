package com.ibm.storage.mdm.dm.coserver.proxy;

import com.ibm.storage.mdm.dm.coserver.common.HashtableResult;

/**
 * Stand-in for the device manager client's storage catalog proxy.
 */
public interface DMStorageCatalog
{
   /**
    * Returns the named attributes of each device.
    * 
    * @param devicePKs Device primary keys.
    * @param propertyNames Names of the attributes.
    * @return Each device primary key mapped to a Hashtable of the attributes it has.
    */
   public HashtableResult getAttributesFor(String[] devicePKs, String[] propertyNames);
}
