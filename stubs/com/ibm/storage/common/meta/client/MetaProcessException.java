package com.ibm.storage.common.meta.client;

/**
 * Stand-in for the larger program's MetaProcessException: a failure reported against the calling
 * command, whose message shows the message key and its inserts.
 */
public class MetaProcessException extends Exception
{
   /**
    * Creates the exception.
    * 
    * @param mm MetaMethod of the calling command; the stand-in does not keep it.
    * @param msgKey Message key.
    * @param inserts Inserts of the message, or null.
    */
   public MetaProcessException(MetaMethod mm, String msgKey, Object[] inserts)
   {
      super(toMessage(msgKey, inserts));
   }

   private static String toMessage(String msgKey, Object[] inserts)
   {
      StringBuffer message = new StringBuffer().append(msgKey);
      for (int i = 0; inserts != null && i < inserts.length; i++)
      {
         message.append(i == 0 ? ": " : ", ").append(inserts[i]);
      }
      return message.toString();
   }
}
