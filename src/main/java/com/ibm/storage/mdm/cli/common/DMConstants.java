/*
 * Names of properties and device attributes, kept as shared string keys so that requests to the
 * device manager and lookups in its answers use the same spelling.
 */
package com.ibm.storage.mdm.cli.common;

/**
 * Interface fields are implicitly public, static and final, so naming or implementing the
 * interface gives direct access to these keys.
 */
public interface DMConstants
{
   /*
    * Volume property names
    */
   public final String VOLUME_ID_PARAM = "Id";
   public final String CAPACITY_PARAM = "Capacity";
   public final String UNITS_PARAM = "Units";
   public final String VS_PARAM = "Vs";
   public final String IS_ASSIGNED_PARAM = "IsAssigned";
   /**
    * Holds the same text as ELEMENT_NAME_VS_PARAM, so the two constants are interchangeable as
    * keys.
    */
   public final String ELEMENT_NAME = "ElementName";
   public final String DEVICE_ID = "DeviceID";
   public final String IO_GROUP_ID = "GroupID";
   public final String IO_GROUP_NAME = "GroupName";
   public final String BLOCK_SIZE = "BlockSize";
   public final String TYPE = "Type";
   
   /*
    * StoragePool property names
    */
   public final String REDUNDANCY_VS_PARAM = "Redundancy";
   public final String POOL_ID_VS_PARAM = "PoolID";
   public final String FREE_VS_PARAM = "Free";
   public final String ELEMENT_NAME_VS_PARAM = "ElementName";
   public final String AVAILABLE_SPACE_VS_PARAM = "TotalAvailableSpace";
   
   /*
    * Package property names
    */
   public final String PACKAGE_LOCATION_PARAM = "Location";
   
   /*
    * Parameter names returned from Device manager
    */
   public final String OBJECT_TYPE_DEV_PARAM = "ObjectType";
   public final String IP_ADDRESS_DEV_PARAM = "IpAddress";
   public final String SERIAL_DEV_PARAM = "Serial";
   public final String DMPK_DEV_PARAM = "DmPrimaryKey";
   public final String MODEL_DEV_PARAM = "Model";
   /**
    * Equal to TYPE; DeviceManager requests this attribute for each controller and compares the
    * value stored under it with code constants such as SVC_CODE.
    */
   public final String TYPE_DEV_PARAM = "Type";
}
