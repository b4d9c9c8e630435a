package com.ibm.storage.mdm.dm.coserver.proxy;

import com.ibm.storage.mdm.dm.coserver.common.StringArrayResult;

/**
 * Stand-in for the device manager client's storage controller proxy.
 */
public interface StorageController
{
   /**
    * @return Primary keys of all storage controllers.
    */
   public StringArrayResult getAllStorageControllers();

   /**
    * @param storageControllerPK Storage controller primary key.
    * @return Primary keys of the controller's storage pools.
    */
   public StringArrayResult getAllStoragePools(String storageControllerPK);

   /**
    * @param poolPK Storage pool primary key.
    * @return Primary keys of the pool's volumes.
    */
   public StringArrayResult getAllVolumesByStoragePool(String poolPK);
}
