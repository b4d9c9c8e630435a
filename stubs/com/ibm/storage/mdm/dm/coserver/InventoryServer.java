package com.ibm.storage.mdm.dm.coserver;

import com.ibm.storage.mdm.dm.coserver.common.HashtableResult;
import com.ibm.storage.mdm.dm.coserver.common.StringArrayResult;
import com.ibm.storage.mdm.dm.coserver.proxy.DMStorageCatalog;
import com.ibm.storage.mdm.dm.coserver.proxy.StorageController;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Stand-in for the device manager server, which commands storage machines and can't be had here:
 * it answers the storage catalog and storage controller calls from an inventory file. The file is
 * a .properties file: "controllers" lists the storage controllers' primary keys, "PK.pools" a
 * controller's storage pools and "PK.volumes" a pool's volumes, separated by blanks, and "PK.Name"
 * gives a controller's attribute Name.
 */
public class InventoryServer implements DMStorageCatalog, StorageController
{
   private static final String UNKNOWN_KEY = "dm.unknownKey";

   private Properties inventory = new Properties();

   /**
    * Reads the inventory.
    * 
    * @param path Path of the inventory file.
    * @throws IOException Thrown when the file can't be read.
    */
   public InventoryServer(String path) throws IOException
   {
      InputStream in = new FileInputStream(path);
      try
      {
         inventory.load(in);
      }
      finally
      {
         in.close();
      }
   }

   /**
    * @return Primary keys of all storage controllers of the inventory.
    */
   public StringArrayResult getAllStorageControllers()
   {
      String[] controllers = controllers();
      return new StringArrayResult(0, "dm.controllersListed", new String[] {String.valueOf(controllers.length)}, controllers);
   }

   /**
    * @param storageControllerPK Storage controller primary key.
    * @return Primary keys of the controller's pools, or an error when the controller is not known.
    */
   public StringArrayResult getAllStoragePools(String storageControllerPK)
   {
      return listed(storageControllerPK, "pools", "dm.poolsListed");
   }

   /**
    * @param poolPK Storage pool primary key.
    * @return Primary keys of the pool's volumes, or an error when the pool is not known.
    */
   public StringArrayResult getAllVolumesByStoragePool(String poolPK)
   {
      return listed(poolPK, "volumes", "dm.volumesListed");
   }

   /**
    * Returns the named attributes that each storage controller has; one it lacks is left out.
    * 
    * @param devicePKs Storage controller primary keys.
    * @param propertyNames Names of the attributes.
    * @return Each primary key mapped to its attributes, or an error naming the first unknown key.
    */
   public HashtableResult getAttributesFor(String[] devicePKs, String[] propertyNames)
   {
      List controllers = Arrays.asList(controllers());
      Hashtable value = new Hashtable();
      for (int i = 0; i < devicePKs.length; i++)
      {
         if (!controllers.contains(devicePKs[i]))
         {
            return new HashtableResult(2, UNKNOWN_KEY, new String[] {devicePKs[i]}, null);
         }
         Hashtable attributes = new Hashtable();
         for (int j = 0; j < propertyNames.length; j++)
         {
            String attribute = inventory.getProperty(devicePKs[i] + "." + propertyNames[j]);
            if (attribute != null)
            {
               attributes.put(propertyNames[j], attribute);
            }
         }
         value.put(devicePKs[i], attributes);
      }
      return new HashtableResult(0, "dm.attributesRead", new String[] {String.valueOf(value.size())}, value);
   }

   private String[] controllers()
   {
      return split(inventory.getProperty("controllers", ""));
   }

   private StringArrayResult listed(String pk, String list, String msgKey)
   {
      String members = inventory.getProperty(pk + "." + list);
      if (members == null)
      {
         return new StringArrayResult(2, UNKNOWN_KEY, new String[] {pk}, null);
      }
      String[] value = split(members);
      return new StringArrayResult(0, msgKey, new String[] {String.valueOf(value.length), pk}, value);
   }

   private static String[] split(String members)
   {
      StringTokenizer tokens = new StringTokenizer(members);
      String[] value = new String[tokens.countTokens()];
      for (int i = 0; i < value.length; i++)
      {
         value[i] = tokens.nextToken();
      }
      return value;
   }
}
