/*
 * Queries the device manager through the proxies held in CommonContext and turns the answers into
 * lists of device and volume keys. getDevicePKs and getAllDevices both fetch every storage
 * controller key and ask getDeviceProperties for each controller's object type and type code. They
 * then keep or group the keys by comparing the type code with the code constants.
 * getDeviceProperty is a one-device, one-property form of getDeviceProperties, and getVolumes
 * walks from controllers to pools to volumes. Every remote result goes through
 * DMMessageHandler.interpretCmdResultMessageErr before use, and each public method passes
 * MetaProcessException through unchanged while wrapping any other exception in a
 * common.serverError one.
 */
package com.ibm.storage.mdm.cli.common;

import com.ibm.storage.common.meta.client.MetaMethod;
import com.ibm.storage.common.meta.client.MetaProcessException;
import com.ibm.storage.mdm.dm.coserver.common.HashtableResult;
import com.ibm.storage.mdm.dm.coserver.common.StringArrayResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * DM specific functionality.
 * 
 *
 */
public class DeviceManager
{
   private static final Logger logger = Logger.getLogger("com.ibm.storage.mdm.cli");
   
   /**
    * Object type names accepted by getDevicePKs; each pairs with the code constant listed in the
    * same position below.
    */
   public static final String ESS_OBJECT_TYPE = "ESS";
   public static final String SVC_OBJECT_TYPE = "SVC";
   public static final String DS6K_OBJECT_TYPE = "DS6000";
   public static final String DS8K_OBJECT_TYPE = "DS8000";
   
   /**
    * Type attribute values that the lookups compare against; getAllDevices drops a device whose
    * value matches none of these.
    */
   public static final String ESS_CODE = "2105";
   public static final String SVC_CODE = "2145";
   public static final String DS6K_CODE = "1750";
   public static final String DS8K_CODE = "2107";
   
   /**
    * Passed into every MetaProcessException this class raises and into the result checks, so
    * errors carry the calling command's meta data.
    */
   private MetaMethod mm;
   
   /**
    * Constructor for this class
    * 
    * @param mm MetaMethod instance that contains the meta data used in the call
    */
   public DeviceManager(MetaMethod mm)
   {
      this.mm = mm;
   }
      
   /**
    * Method for finding device primary keys based on device type.
    * 
    * @param objectType Type of devices to be returned.
    * @return String array of device primary keys.
    * @throws MetaProcessException
    */
   public String[] getDevicePKs(String objectType) throws MetaProcessException
   {
      try
      {
         ArrayList devArrayList = new ArrayList();
         
         // If the storage controller proxy was never set in CommonContext, this throws
         // NullPointerException, which the generic catch below turns into common.serverError.
         StringArrayResult sarr = CommonContext.getInstance().getDmStorageController().getAllStorageControllers();
         // The check throws for a null result or for result type 2, so getValue is only reached
         // after a non-error answer; warnings still go to standard error.
         DMMessageHandler.interpretCmdResultMessageErr(mm, sarr);
         String[] devices = sarr.getValue();
         
         // An objectType outside the four names leaves typeCode null, which the filter below
         // treats as a request for every device; a null objectType fails at equals and ends as
         // common.serverError.
         String typeCode = null;
         if (objectType.equals(ESS_OBJECT_TYPE))
         {
            typeCode = ESS_CODE;
         }
         else if (objectType.equals(SVC_OBJECT_TYPE))
         {
            typeCode = SVC_CODE;
         }
         else if (objectType.equals(DS6K_OBJECT_TYPE))
         {
            typeCode = DS6K_CODE;
         }
         else if (objectType.equals(DS8K_OBJECT_TYPE))
         {
            typeCode = DS8K_CODE;
         }

         HashtableResult hashres = this.getDeviceProperties(devices, new String[] {DMConstants.OBJECT_TYPE_DEV_PARAM, DMConstants.TYPE_DEV_PARAM});
         // Maps each device key to a table from property name to value for the requested
         // properties.
         Hashtable attr = hashres.getValue();
         Set keys =  attr.keySet();
         Iterator keysIt = keys.iterator();
         while(keysIt.hasNext())
         {
            String key = (String) keysIt.next();
            Hashtable table = (Hashtable) attr.get(key); 
            
            String devObjectType = (String) table.get(DMConstants.OBJECT_TYPE_DEV_PARAM);
            String devTypeCode = (String) table.get(DMConstants.TYPE_DEV_PARAM);

            logger.log(Level.FINER, new StringBuffer().append("Found device of type code: ").append(devTypeCode).append(".").toString());

            // Example: objectType SVC gives typeCode 2145, so a device with Type 2107 or with no
            // Type entry is skipped, while with typeCode null every key is added.
            if ((typeCode != null && devTypeCode != null && devTypeCode.equals(typeCode)) || typeCode == null) // If type is not defined return all.
            {
               logger.log(Level.FINER, "Device INCLUDED!");
               devArrayList.add(key);
            }
         }

         // The order follows the Hashtable's key iteration, not the order in which the controllers
         // were listed.
         return (String[]) devArrayList.toArray(new String[devArrayList.size()]);
      }
      catch (MetaProcessException e)
      {
         // Rethrown as is, so the server's message built by the result check is not replaced by
         // the generic error.
         throw(e);
      }
      catch (Exception e)
      {
         logger.log(Level.SEVERE, e.getMessage(), e);
         // Any other failure, such as a null proxy or a failed cast, is logged with its stack
         // trace and reported only as common.serverError.
         throw new MetaProcessException(mm, "common.serverError", null);
      }
   }

   /**
    * Returns device primary keys for all ESS, SVC, DS6K and DS8K devices. 
    * 
    * @return DevicePKs instance, which is a container for all devices.
    * @throws MetaProcessException Thrown if error occurs.
    */
   public DevicePKs getAllDevices() throws MetaProcessException
   {
      try
      {
         StringArrayResult sarr = CommonContext.getInstance().getDmStorageController().getAllStorageControllers();
         DMMessageHandler.interpretCmdResultMessageErr(mm, sarr);
         String[] devices = sarr.getValue();
         
         
         List essList = new ArrayList();
         List svcList = new ArrayList();
         List ds6kList = new ArrayList();
         List ds8kList = new ArrayList();

         // One catalog call covers all controllers, instead of one call per device.
         HashtableResult hashres = this.getDeviceProperties(devices, new String[] {DMConstants.OBJECT_TYPE_DEV_PARAM, DMConstants.TYPE_DEV_PARAM});
         Hashtable attr = hashres.getValue();
         Set keys =  attr.keySet();
         Iterator keysIt = keys.iterator();
         while(keysIt.hasNext())
         {
            String key = (String) keysIt.next();
            Hashtable table = (Hashtable) attr.get(key); 
            
            String devTypeCode = (String) table.get(DMConstants.TYPE_DEV_PARAM);
            logger.log(Level.FINER, new StringBuffer().append("Found device of type code: ").append(devTypeCode).append(".").toString());
            // Devices without a Type entry are skipped silently; only unrecognised non-null codes
            // produce a warning.
            if (devTypeCode != null)
            {
               if (devTypeCode.equals(ESS_CODE))
               {
                  logger.log(Level.FINER, "Device INCLUDED!");
                  essList.add(key);
               }
               else if (devTypeCode.equals(SVC_CODE))
               {
                  logger.log(Level.FINER, "Device INCLUDED!");
                  svcList.add(key);
               }
               else if (devTypeCode.equals(DS6K_CODE))
               {
                  logger.log(Level.FINER, "Device INCLUDED!");
                  ds6kList.add(key);
               }
               else if (devTypeCode.equals(DS8K_CODE))
               {
                  logger.log(Level.FINER, "Device INCLUDED!");
                  ds8kList.add(key);
               }
               else // Ignore other just in case
               {
                  logger.log(Level.WARNING, new StringBuffer().append("Device type ").append(devTypeCode).append(" is not recognized. NOT INCLUDED!").toString());
               }
            }  // end if - device type OK?
         } // end while
         
         // All four arrays are set even when empty, so callers get an empty array rather than null
         // for a product type with no devices.
         DevicePKs devicePKs = new DevicePKs();
         
         String[] essArray = (String[]) essList.toArray(new String[essList.size()]);
         String[] svcArray = (String[]) svcList.toArray(new String[svcList.size()]);
         String[] ds6kArray = (String[]) ds6kList.toArray(new String[ds6kList.size()]);
         String[] ds8kArray = (String[]) ds8kList.toArray(new String[ds8kList.size()]);
         
         devicePKs.setEssDevices(essArray);
         devicePKs.setSvcDevices(svcArray);
         devicePKs.setDs6000Devices(ds6kArray);
         devicePKs.setDs8000Devices(ds8kArray);
         
         return devicePKs;
      }
      catch (MetaProcessException e)
      {
         throw(e);
      }
      catch (Exception e)
      {
         logger.log(Level.SEVERE, e.getMessage(), e);
         throw new MetaProcessException(mm, "common.serverError", null);
      }
   }
      
   /**
    * Returns the property value of the given device.
    * 
    * @param devicePK Device primary key.
    * @param propertyName Name of the property.
    * @return Property value as a string.
    * @throws MetaProcessException Thrown if error occurs.
    */
   public String getDeviceProperty(String devicePK, String propertyName) throws MetaProcessException
   {
      try
      {
         // Reuses the batch lookup with one key and one name, so the same result checking and
         // error wrapping apply.
         HashtableResult hashres = this.getDeviceProperties(new String[] {devicePK}, new String[] {propertyName});
         Hashtable attr = hashres.getValue();
         Set keys =  attr.keySet();
         Iterator keysIt = keys.iterator();
         // Only the first returned entry is read. The method returns null when the answer has no
         // entry or when the property is absent from the device's table.
         if (keysIt.hasNext())
         {
            String key = (String) keysIt.next();
            Hashtable table = (Hashtable) attr.get(key); 
            return (String) table.get(propertyName); 
         }
         else
         {
            return null;
         }
      }
      catch (MetaProcessException e)
      {
         throw(e);
      }
      catch (Exception e)
      {
         logger.log(Level.SEVERE, e.getMessage(), e);
         throw new MetaProcessException(mm, "common.serverError", null);
      }
   }
   
   /**
    * Returns values of device properties for all devices in the list.
    * 
    * @param devicePKs Array of device primary keys.
    * @param propertyNames Array of property names.
    * @return HashtableResult containing property values.
    * @throws MetaProcessException Thrown if error occurs.
    */
   public HashtableResult getDeviceProperties(String[] devicePKs, String[] propertyNames) throws MetaProcessException
   {
      try
      {
         // A single catalog call fetches every named property for every key given; no filtering is
         // done here.
         HashtableResult hashtableResult = CommonContext.getInstance().getDmStorageCatalogProxy().getAttributesFor(devicePKs, propertyNames);
         DMMessageHandler.interpretCmdResultMessageErr(mm, hashtableResult);
         return hashtableResult;
      }
      catch (MetaProcessException e)
      {
         throw(e);
      }
      catch (Exception e)
      {
         logger.log(Level.SEVERE, e.getMessage(), e);
         throw new MetaProcessException(mm, "common.serverError", null);
      }
   }
   
   /**
    * Returns the volumes for the list of storage controllers.
    * 
    * @param storageControllerPKs Array of storage controller primary keys.
    * @return Array of volume primary keys.
    * @throws MetaProcessException
    */
   public String[] getVolumes(String[] storageControllerPKs) throws MetaProcessException
   {
      try
      {
      	 // A null array means every storage controller; an empty array gives an empty result
      	 // without any pool or volume calls.
      	 if (storageControllerPKs == null)
      	 {
      	    StringArrayResult sarr = CommonContext.getInstance().getDmStorageController().getAllStorageControllers();
      	    DMMessageHandler.interpretCmdResultMessageErr(mm, sarr);
			storageControllerPKs = sarr.getValue();
      	 }
      	 
         ArrayList poolList = new ArrayList();

         // Pools from all controllers are collected first, and then volumes are fetched pool by
         // pool. For example, controllers with 3 and 1 pools lead to 4 volume calls.
         for (int i = 0; i < storageControllerPKs.length; i++)
         {
            StringArrayResult poolStrings = CommonContext.getInstance().getDmStorageController().getAllStoragePools(storageControllerPKs[i]);
            DMMessageHandler.interpretCmdResultMessageErr(mm, poolStrings);
            // Duplicates are kept, so a controller key passed twice has its pools, and then its
            // volumes, listed twice.
            poolList.addAll(Arrays.asList(poolStrings.getValue()));
         } // end for

         ArrayList volumeArray = new ArrayList();
         for (Iterator iter = poolList.iterator(); iter.hasNext();)
         {
            String poolPK = (String) iter.next();
            StringArrayResult volStrings = CommonContext.getInstance().getDmStorageController().getAllVolumesByStoragePool(poolPK);
            DMMessageHandler.interpretCmdResultMessageErr(mm, volStrings);
            volumeArray.addAll(Arrays.asList(volStrings.getValue()));
         }// end for

         // Volumes appear grouped by pool, in the order in which the pools were gathered.
         return (String[]) volumeArray.toArray(new String[volumeArray.size()]);
      }
      catch (MetaProcessException e)
      {
         throw(e);
      }
      catch (Exception e)
      {
         logger.log(Level.SEVERE, e.getMessage(), e);
         throw new MetaProcessException(mm, "common.serverError", null);
      }
   }
}
