package com.ibm.storage.mdm.common;

/**
 * Stand-in for the device manager client's CmdResult: the outcome of a server call, with its
 * result type (2 error, 1 warning, 0 info, -1 success), message key and inserts.
 */
public class CmdResult
{
   private int resultType;
   private String msgKey;
   private String[] inserts;

   /**
    * Creates a result.
    * 
    * @param resultType Result type.
    * @param msgKey Key of the message in the server's bundles.
    * @param inserts Inserts of the message, or null.
    */
   public CmdResult(int resultType, String msgKey, String[] inserts)
   {
      this.resultType = resultType;
      this.msgKey = msgKey;
      this.inserts = inserts;
   }

   /**
    * @return Returns the resultType.
    */
   public int getResultType()
   {
      return resultType;
   }

   /**
    * @return Returns the msgKey.
    */
   public String getMsgKey()
   {
      return msgKey;
   }

   /**
    * @return Returns the inserts.
    */
   public String[] getInserts()
   {
      return inserts;
   }
}
