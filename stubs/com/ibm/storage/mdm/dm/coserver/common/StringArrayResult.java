package com.ibm.storage.mdm.dm.coserver.common;

import com.ibm.storage.mdm.common.CmdResult;

/**
 * Stand-in for the device manager client's StringArrayResult: a CmdResult whose value is a list
 * of primary keys.
 */
public class StringArrayResult extends CmdResult
{
   private String[] value;

   /**
    * Creates a result.
    * 
    * @param resultType Result type.
    * @param msgKey Message key.
    * @param inserts Message inserts, or null.
    * @param value The value, or null on an error.
    */
   public StringArrayResult(int resultType, String msgKey, String[] inserts, String[] value)
   {
      super(resultType, msgKey, inserts);
      this.value = value;
   }

   /**
    * @return Returns the value.
    */
   public String[] getValue()
   {
      return value;
   }
}
