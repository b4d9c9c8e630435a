/*
 * Holds one shared set of seven remote proxy references for the command-line code, reached through
 * getInstance. Code that sets up the connection stores each proxy with its setter, and later
 * callers such as DeviceManager read it back from the same instance with the matching getter. Each
 * getter returns null until its setter has run, so the setters must be called first. The setters
 * store whatever reference they are given, including null, and replace any earlier one.
 */
package com.ibm.storage.mdm.cli.common;

import com.ibm.storage.mdm.dm.coserver.proxy.DMConfig;
import com.ibm.storage.mdm.dm.coserver.proxy.DMDiscovery;
import com.ibm.storage.mdm.dm.coserver.proxy.DMFabric;
import com.ibm.storage.mdm.dm.coserver.proxy.DMInternal;
import com.ibm.storage.mdm.dm.coserver.proxy.DMStorageCatalog;
import com.ibm.storage.mdm.dm.coserver.proxy.StorageController;
import com.ibm.totalstorage.vlm.coserver.proxy.DMStorageConfiguration;

public class CommonContext {
       
    /**
     * Stays null until the first getInstance call; after that, every call returns this object.
     */
    private static CommonContext instance = null;
 	
    /**
     * Each proxy field starts null and changes only through its setter; nothing here creates or
     * checks a proxy.
     */
    private DMConfig dmConfigProxy;
    private DMStorageCatalog dmStorageCatalogProxy;
    private DMDiscovery dmDiscoveryProxy;
    private DMStorageConfiguration dmStorageConfigurationProxy;
    private StorageController dmStorageController;
    private DMFabric dmFabricProxy;
    private DMInternal dmInternalProxy;
	
    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private CommonContext() {
    }
	
    /**
     * Returns singleton instance of CommonContext.
     * 
     * @return singleton instance of CommonContext
     */
    public static CommonContext getInstance() {
            // The instance is created on the first call and reused afterwards, so a proxy set
            // through one reference is seen by every caller.
            if (instance == null) {
                    instance = new CommonContext();
            }
            return instance;
    }

	/**
	 * @return Returns the dmConfigProxy.
	 */
	public DMConfig getDmConfigProxy() {
		return dmConfigProxy;
	}

	public DMDiscovery getDmDiscoveryProxy() {
		return dmDiscoveryProxy;
	}

	/**
	 * @return Returns the dmStorageCatalogProxy.
	 */
	public DMStorageCatalog getDmStorageCatalogProxy() {
		return dmStorageCatalogProxy;
	}

	public DMStorageConfiguration getDmStorageConfigurationProxy() {
		return dmStorageConfigurationProxy;
	}

	/**
	 * @return Returns the dmStorageController.
	 */
	public StorageController getDmStorageController() {
		return dmStorageController;
	}

	/**
	 * @param dmConfigProxy
	 *            The dmConfigProxy to set.
	 */
	public void setDmConfigProxy(DMConfig dmConfigProxy) {
		this.dmConfigProxy = dmConfigProxy;
	}

	public void setDmDiscoveryProxy(DMDiscovery dmDiscoveryProxy) {
		this.dmDiscoveryProxy = dmDiscoveryProxy;
	}

	/**
	 * @param dmStorageCatalogProxy
	 *            The dmStorageCatalogProxy to set.
	 */
	public void setDmStorageCatalogProxy(DMStorageCatalog dmStorageCatalogProxy) {
		this.dmStorageCatalogProxy = dmStorageCatalogProxy;
	}

	/**
	 * @param dmStorageConfigurationProxy
	 *           The dmStorageConfigurationProxy to set.
	 */
	public void setDmStorageConfigurationProxy(DMStorageConfiguration dmStorageConfigurationProxy) {
		this.dmStorageConfigurationProxy = dmStorageConfigurationProxy;
	}

	/**
	 * @param dmStorageController
	 *           The dmStorageController to set.
	 */
	public void setDmStorageController(StorageController dmStorageController) {
		this.dmStorageController = dmStorageController;
	}

	public DMFabric getDmFabricProxy() {
		return dmFabricProxy;
	}

	public DMInternal getDmInternalProxy() {
		return dmInternalProxy;
	}
	
	public void setDmFabricProxy(DMFabric dmFabricProxy) {
		this.dmFabricProxy = dmFabricProxy;
	}
	
	public void setDmInternalProxy(DMInternal dmInternalProxy) {
		this.dmInternalProxy = dmInternalProxy;
	}

}
