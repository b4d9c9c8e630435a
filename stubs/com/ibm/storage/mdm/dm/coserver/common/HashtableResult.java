package com.ibm.storage.mdm.dm.coserver.common;

import com.ibm.storage.mdm.common.CmdResult;

import java.util.Hashtable;

/**
 * Stand-in for the device manager client's HashtableResult: a CmdResult whose value maps each
 * device primary key to a Hashtable of property name to value.
 */
public class HashtableResult extends CmdResult
{
   private Hashtable value;

   /**
    * Creates a result.
    * 
    * @param resultType Result type.
    * @param msgKey Message key.
    * @param inserts Message inserts, or null.
    * @param value The value, or null on an error.
    */
   public HashtableResult(int resultType, String msgKey, String[] inserts, Hashtable value)
   {
      super(resultType, msgKey, inserts);
      this.value = value;
   }

   /**
    * @return Returns the value.
    */
   public Hashtable getValue()
   {
      return value;
   }
}
