package com.ibm.storage.mdm.cli.common;

import com.ibm.storage.common.meta.client.MetaMethod;
import com.ibm.storage.common.meta.client.MetaProcessException;
import com.ibm.storage.mdm.common.CmdResult;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Turns a CmdResult into console output, log entries or a MetaProcessException, depending on its
 * result type.
 */
public class DMMessageHandler
{
   private static final Logger logger = Logger.getLogger("com.ibm.storage.mdm.cli");
   private static final String AUDIT_BUNDLE_CLASS_NAME = "com.ibm.storage.mdm.dm.coserver.resources.DMCoServerAuditMsg";
   private static final String EVENT_BUNDLE_CLASS_NAME = "com.ibm.storage.mdm.dm.coserver.resources.DMCoServerEventMsg";
 
   private static final String COMMON_DYNAMIC_MSG_KEY = "common.dynamicMsg";
   private static final String COMMON_INVALID_RESPONSE_FROM_SERVER = "common.invalidResponseFromServer";
   
   /**
    * Method for interpreting <code>CmdResult</code> object returned from DM and throwing exception when needed.
    * @param mm MetaMethod instance that contains the meta data used in the call
    * @param cmdResult <code>CmdResult</code> object returned from DM
    * @throws MetaProcessException Thrown when server error occurs.
    */
   public static void interpretCmdResultMessage(MetaMethod mm, CmdResult cmdResult) throws MetaProcessException
   {
      MetaProcessException ex;
      if (cmdResult == null ) // DM did not throw an exception but returned null as an answer. This is an error.
      {
         ex = new MetaProcessException(mm, COMMON_INVALID_RESPONSE_FROM_SERVER, null);
         logger.log(Level.SEVERE, ex.getMessage(), ex);
         throw ex;
      }

      int resultType = cmdResult.getResultType();

      // Result type 2 throws, 1 prints to stderr, and 0 or -1 prints to stdout. Any other value
      // only logs at FINER.
      if (resultType == 2)
      {
         // If error, throw exception.
         String errMsg = getMessage(cmdResult.getMsgKey(), cmdResult.getInserts());
         // The translated text is the only insert of the dynamic message key, so the exception
         // shows the server's own wording.
         ex = new MetaProcessException(mm, COMMON_DYNAMIC_MSG_KEY, new Object[] { errMsg });
         logger.log(Level.SEVERE, errMsg, ex);
         throw ex;
      }
      
      if (resultType == 1)
      {
         // If there is a warning, log it.
         String msg = getMessage(cmdResult.getMsgKey(), cmdResult.getInserts());
         System.err.println(msg);
         logger.log(Level.WARNING, msg);
      }
      else if (resultType == 0 || resultType == -1)
      {
         // If there is info or a success message, log it in finer level.
         String msg = getMessage(cmdResult.getMsgKey(), cmdResult.getInserts());
         System.out.println(msg);
         logger.log(Level.FINER, msg);
      }
      else
      {
    	  logger.log(Level.FINER, "No messages from DM.");
      }
     
   }
   
   /**
    * Method for interpreting <code>CmdResult</code> object returned from DM and throwing exception when needed.
    * Differs from interpretCmdResultMessage by not printing out info and success messages.
    * @param mm MetaMethod instance that contains the meta data used in the call
    * @param cmdResult <code>CmdResult</code> object returned from DM
    * @throws MetaProcessException Thrown when server error occurs.
    */
   public static void interpretCmdResultMessageErr(MetaMethod mm, CmdResult cmdResult) throws MetaProcessException
   {
      MetaProcessException ex;
      if (cmdResult == null ) // DM did not throw an exception but returned null as an answer. This is an error.
      {
         ex = new MetaProcessException(mm, COMMON_INVALID_RESPONSE_FROM_SERVER, null);
         logger.log(Level.SEVERE, ex.getMessage(), ex);
         throw ex;
      }

      int resultType = cmdResult.getResultType();

      if (resultType == 2)
      {
         // If error, throw exception.
         String errMsg = getMessage(cmdResult.getMsgKey(), cmdResult.getInserts());
         ex = new MetaProcessException(mm, COMMON_DYNAMIC_MSG_KEY, new Object[] { errMsg });
         logger.log(Level.SEVERE, errMsg, ex);
         throw ex;
      }
      
      if (resultType == 1)
      {
         // If there is a warning, log it.
         String msg = getMessage(cmdResult.getMsgKey(), cmdResult.getInserts());
         System.err.println(msg);
         logger.log(Level.WARNING, msg);
      }
      else if (resultType == 0 || resultType == -1)
      {
         // If there is info or a success message, log it in finer level.
         String msg = getMessage(cmdResult.getMsgKey(), cmdResult.getInserts());
         // Unlike interpretCmdResultMessage, info and success text is only logged here, not
         // printed. Warnings still go to stderr and errors still throw.
         logger.log(Level.FINER, msg);
      }
      else
      {
    	  logger.log(Level.FINER, "No messages from DM.");
      }
     
   }   
   
   /**
    * Method for translating the message in the audit/event bundles.
    * @param msgKey Key for message.
    * @param inserts Inserts to be put into the message.
    * @return Translated message.
    */
   private static String getMessage(String msgKey, String[] inserts) 
   {
      // Bundles are loaded again on every call. A bundle that fails to load is left out, so the
      // array may be empty.
      ResourceBundle[] bundles = getBundles();
      String msg = "";
      
      if (msgKey != null) 
      {
         // All bundles are tried in order. When a bundle lacks the key, getString throws and msg
         // keeps its earlier value without being formatted again. When both bundles hold the key,
         // the later (event) bundle's text is kept.
         for (int i=0; i<bundles.length; i++) 
         {
            try
            {
               msg = bundles[i].getString(msgKey);
            }
            catch (RuntimeException ignore) { continue; }
            
            if (msg != null && inserts != null && inserts.length > 0) 
            {
               // The inserts become the format arguments, e.g. "Volume {0} created" with {"V1"}
               // gives "Volume V1 created".
               msg = MessageFormat.format (msg, inserts);
            }   
         }
      }   
      
      // The key is appended even when no bundle knows it: "Volume V1 created" with key vol.created
      // gives "Volume V1 created[vol.created]". A null key gives "[null]".
      msg = new StringBuffer().append(msg).append("[").append(msgKey).append("]").toString(); // Always append key for easier search.
      return msg; 
   }
   
   /**
    * Method for finding dm bundles, needed for dynamic bundle loading.
    * @return List containing translation bundles. 
    */
   private static ResourceBundle[] getBundles() 
   {
      ArrayList list = new ArrayList(2);
      try
      {
         ResourceBundle bundle = ResourceBundle.getBundle(AUDIT_BUNDLE_CLASS_NAME);
         if (bundle != null)
         {
            list.add(bundle);
         }
      }
      catch (RuntimeException e) {/*Ignore.*/}
      
      try
      {
         ResourceBundle bundle = ResourceBundle.getBundle(EVENT_BUNDLE_CLASS_NAME);
         if (bundle != null)
         {
            list.add(bundle);
         }
      }
      catch (RuntimeException e) {/*Ignore.*/}
      
      // Audit comes before event, which fixes the lookup precedence in getMessage.
      return (ResourceBundle[]) list.toArray(new ResourceBundle[list.size()]);
   }
}
