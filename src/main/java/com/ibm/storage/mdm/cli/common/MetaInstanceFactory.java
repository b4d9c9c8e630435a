package com.ibm.storage.mdm.cli.common;

import com.ibm.storage.common.meta.client.MetaClass;
import com.ibm.storage.common.meta.client.MetaInstance;
import com.ibm.storage.common.meta.client.MetaProcessException;
import com.ibm.storage.common.meta.client.MetaProperty;

import java.util.Observer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Factory for building MetaInstances.
 * 
 *
 */
public class MetaInstanceFactory
{
   private static final Logger logger = Logger.getLogger("com.ibm.storage.mdm.cli");

   /**
    * Creates MetaInstance based on a meta class and an observer instance.
    * All properties of the MetaClass are added as properties to the MetaInstance.
    * 
    * @param metaClass MetaClass instance to build on.
    * @param observer Observer which observes changes in MetaInstance
    * @return MetaInstance built.
    */
   public static MetaInstance createMetaInstance(MetaClass metaClass, Observer observer)
   {
      // Same as the three-argument form with null keys.
      return createMetaInstance(metaClass, observer, null);
   }

   /**
    * Creates MetaInstance based on a meta class and an observer instance.
    * Optionally instance and property keys can be given.
    * 
    * @param metaClass MetaClass instance to build on.
    * @param observer Observer which observes changes in MetaInstance
    * @param keys Instance and property keys, if exists.
    * @return MetaInstance built.
    */
   public static MetaInstance createMetaInstance(MetaClass metaClass, Observer observer, String[] keys)
   {
      // keys may be null, which is what the two-argument form passes.
      MetaInstance metaInstance = new MetaInstance(metaClass, keys, observer);
      MetaProperty[] metaProperties = metaClass.getProperties();
      // Each property of the class is added with a null initial value. A property that fails to
      // add is logged and skipped, so the instance can hold fewer properties than its class, and
      // no exception reaches the caller.
      for (int i = 0; i < metaProperties.length; i++)
      {
         try
         {
            metaInstance.addProperty(metaProperties[i], null);
         }
         catch (MetaProcessException e)
         {
            logger.log(Level.SEVERE, e.getMessage(), e);
         }
      }
      return metaInstance;
   }
}
