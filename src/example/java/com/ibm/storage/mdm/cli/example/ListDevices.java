package com.ibm.storage.mdm.cli.example;

import com.ibm.storage.common.meta.client.MetaMethod;
import com.ibm.storage.common.meta.client.MetaProcessException;
import com.ibm.storage.mdm.cli.common.CommonContext;
import com.ibm.storage.mdm.cli.common.DMConstants;
import com.ibm.storage.mdm.cli.common.DeviceManager;
import com.ibm.storage.mdm.cli.common.DevicePKs;
import com.ibm.storage.mdm.dm.coserver.InventoryServer;

import java.io.IOException;

/**
 * Example: hands the stand-in device manager server on an inventory file to CommonContext, and
 * prints what DeviceManager finds there.
 */
public class ListDevices
{
   /**
    * Prints the devices of the given object type, or all devices in their groups and the volumes
    * of all controllers.
    * 
    * @param args Path of the inventory file, and optionally an object type (ESS, SVC, DS6000, DS8000).
    * @throws IOException Thrown when the inventory can't be read.
    */
   public static void main(String[] args) throws IOException
   {
      if (args.length == 0)
      {
         System.err.println("Usage: ListDevices INVENTORY [OBJECT_TYPE]");
         System.exit(2);
      }
      InventoryServer server = new InventoryServer(args[0]);
      CommonContext.getInstance().setDmStorageCatalogProxy(server);
      CommonContext.getInstance().setDmStorageController(server);
      DeviceManager deviceManager = new DeviceManager(new MetaMethod());
      try
      {
         if (args.length > 1)
         {
            print(args[1], deviceManager.getDevicePKs(args[1]), deviceManager);
            return;
         }
         DevicePKs devices = deviceManager.getAllDevices();
         print(DeviceManager.ESS_OBJECT_TYPE, devices.getEssDevices(), deviceManager);
         print(DeviceManager.SVC_OBJECT_TYPE, devices.getSvcDevices(), deviceManager);
         print(DeviceManager.DS6K_OBJECT_TYPE, devices.getDs6000Devices(), deviceManager);
         print(DeviceManager.DS8K_OBJECT_TYPE, devices.getDs8000Devices(), deviceManager);
         print("Volumes", deviceManager.getVolumes(null), null);
      }
      catch (MetaProcessException e)
      {
         System.err.println(e.getMessage());
         System.exit(1);
      }
   }

   private static void print(String title, String[] pks, DeviceManager deviceManager) throws MetaProcessException
   {
      System.out.println(title + ":");
      for (int i = 0; i < pks.length; i++)
      {
         StringBuffer line = new StringBuffer("   ").append(pks[i]);
         if (deviceManager != null)
         {
            line.append("  ").append(DMConstants.IP_ADDRESS_DEV_PARAM).append("=")
               .append(deviceManager.getDeviceProperty(pks[i], DMConstants.IP_ADDRESS_DEV_PARAM));
         }
         System.out.println(line);
      }
   }
}
