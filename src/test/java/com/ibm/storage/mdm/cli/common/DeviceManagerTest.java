/*
 * Exercises DeviceManager against an InventoryServer read from the tests' inventory file. Before
 * each test, setUp installs that server in the shared CommonContext singleton as both the catalog
 * proxy and the storage controller. The expected values show the inventory holds controllers E1,
 * S1, X1 and N1, with E1's serial 13579, S1's type 2145, and volumes E1-V0 to E1-V2 and S1-V0.
 * Because CommonContext is shared, a proxy cleared in one test stays cleared until the next setUp.
 */
package com.ibm.storage.mdm.cli.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ibm.storage.common.meta.client.MetaMethod;
import com.ibm.storage.common.meta.client.MetaProcessException;
import com.ibm.storage.mdm.dm.coserver.InventoryServer;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Tests DeviceManager through CommonContext and the stand-in server on the tests' inventory.
 */
public class DeviceManagerTest
{
   /**
    * Built before setUp runs. missingProxyGivesServerError clears the controller only after
    * construction and still expects a failure, which shows DeviceManager looks up the proxies in
    * CommonContext at call time.
    */
   private DeviceManager deviceManager = new DeviceManager(new MetaMethod());

   @Before
   public void setUp() throws IOException
   {
      // The path is relative, so the tests must run from the project's root directory.
      InventoryServer server = new InventoryServer("src/test/resources/inventory.properties");
      CommonContext.getInstance().setDmStorageCatalogProxy(server);
      CommonContext.getInstance().setDmStorageController(server);
   }

   /**
    * Lists compare element by element in order, whereas assertEquals on two arrays would compare
    * identity.
    */
   private static List list(String[] values)
   {
      return Arrays.asList(values);
   }

   @Test
   public void getDevicePKsGivesOneTypeOrAllForAnotherType() throws MetaProcessException
   {
      assertEquals(list(new String[] {"S1"}), list(deviceManager.getDevicePKs("SVC")));
      // Lowercase "svc" matches no object type, so all four controllers come back; they are
      // compared as sets because their order is not fixed.
      assertEquals(new HashSet(list(new String[] {"E1", "S1", "X1", "N1"})), new HashSet(list(deviceManager.getDevicePKs("svc"))));
   }

   @Test
   public void getAllDevicesGroupsByTypeCodeAndLeavesOthersOut() throws MetaProcessException
   {
      // X1 and N1 have neither of the tested type codes, so they appear in no group.
      DevicePKs devices = deviceManager.getAllDevices();
      assertEquals(list(new String[] {"E1"}), list(devices.getEssDevices()));
      assertEquals(list(new String[] {"S1"}), list(devices.getSvcDevices()));
      assertEquals(0, devices.getDs6000Devices().length);
      assertEquals(0, devices.getDs8000Devices().length);
   }

   @Test
   public void getDevicePropertyGivesTheValueOrNull() throws MetaProcessException
   {
      assertEquals("13579", deviceManager.getDeviceProperty("E1", DMConstants.SERIAL_DEV_PARAM));
      // An attribute missing from the inventory yields null rather than an exception.
      assertNull(deviceManager.getDeviceProperty("E1", DMConstants.MODEL_DEV_PARAM));
   }

   @Test
   public void getDevicePropertiesGivesEachDevicesAttributes() throws MetaProcessException
   {
      Hashtable attributes = deviceManager.getDeviceProperties(new String[] {"E1", "S1"},
            new String[] {DMConstants.TYPE_DEV_PARAM, DMConstants.SERIAL_DEV_PARAM}).getValue();
      // One entry is expected per requested key, each being a Hashtable of the attributes that key
      // has.
      assertEquals(2, attributes.size());
      assertEquals("2145", ((Hashtable) attributes.get("S1")).get(DMConstants.TYPE_DEV_PARAM));
      assertEquals("13579", ((Hashtable) attributes.get("E1")).get(DMConstants.SERIAL_DEV_PARAM));
   }

   @Test
   public void getVolumesOfOneControllerOrOfAll() throws MetaProcessException
   {
      assertEquals(list(new String[] {"S1-V0"}), list(deviceManager.getVolumes(new String[] {"S1"})));
      // Passing null means every controller; the volumes are expected in controller order, then in
      // the order listed in the inventory.
      assertEquals(list(new String[] {"E1-V0", "E1-V1", "E1-V2", "S1-V0"}), list(deviceManager.getVolumes(null)));
   }

   @Test
   public void unknownKeyThrowsTheServersTranslatedText()
   {
      try
      {
         // E1 is known but NOPE is not. The server reports NOPE as a type 2 result, so the whole
         // call throws and returns no partial list.
         deviceManager.getVolumes(new String[] {"E1", "NOPE"});
         fail();
      }
      catch (MetaProcessException e)
      {
         assertEquals("common.dynamicMsg: The primary key NOPE is not known to the device manager.[dm.unknownKey]", e.getMessage());
      }
   }

   @Test
   public void missingProxyGivesServerError()
   {
      CommonContext.getInstance().setDmStorageController(null);
      try
      {
         deviceManager.getDevicePKs(DeviceManager.SVC_OBJECT_TYPE);
         fail();
      }
      catch (MetaProcessException e)
      {
         // The expected message is the bare key with no inserts.
         assertEquals("common.serverError", e.getMessage());
      }
   }
}
