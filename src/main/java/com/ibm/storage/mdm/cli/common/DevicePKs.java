package com.ibm.storage.mdm.cli.common;

import java.io.Serializable;

/**
 * Class for collecting device primary keys from DM for viewing and comparisons.
 * Primary keys are sorted out according to product type.
 *  
 *
 */
public class DevicePKs implements Serializable
{
   /**
    * Each array is null until its setter runs. Setters store the caller's array itself without
    * copying, so later changes to that array show through the getters.
    */
   private String[] essDevices;
   private String[] svcDevices;
   private String[] ds6000Devices;
   private String[] ds8000Devices;
   
   /**
    * @return Returns the ds6000Devices.
    */
   public String[] getDs6000Devices()
   {
      return ds6000Devices;
   }

   /**
    * @return Returns the ds8000Devices.
    */
   public String[] getDs8000Devices()
   {
      return ds8000Devices;
   }

   /**
    * @return Returns the essDevices.
    */
   public String[] getEssDevices()
   {
      return essDevices;
   }

   /**
    * @return Returns the svcDevices.
    */
   public String[] getSvcDevices()
   {
      return svcDevices;
   }
   
   /**
    * @param ds6000Devices The dS6000Devices to set.
    */
   public void setDs6000Devices(String[] ds6000Devices)
   {
      this.ds6000Devices = ds6000Devices;
   }

   /**
    * @param ds8000Devices The dS8000Devices to set.
    */
   public void setDs8000Devices(String[] ds8000Devices)
   {
      this.ds8000Devices = ds8000Devices;
   }

   /**
    * @param essDevices The essDevices to set.
    */
   public void setEssDevices(String[] essDevices)
   {
      this.essDevices = essDevices;
   }

   /**
    * @param svcDevices The svcDevices to set.
    */
   public void setSvcDevices(String[] svcDevices)
   {
      this.svcDevices = svcDevices;
   }

    
}
