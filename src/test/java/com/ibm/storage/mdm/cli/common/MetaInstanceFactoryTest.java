/*
 * Checks both forms of MetaInstanceFactory.createMetaInstance, with and without a key array. Each
 * property of the MetaClass is expected with a null value. An observer passed in is expected to
 * hear of each property added, with a name listed twice in the class added only once.
 */
package com.ibm.storage.mdm.cli.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.storage.common.meta.client.MetaClass;
import com.ibm.storage.common.meta.client.MetaInstance;
import com.ibm.storage.common.meta.client.MetaProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.junit.Test;

/**
 * Tests MetaInstanceFactory.
 */
public class MetaInstanceFactoryTest
{
   /**
    * Builds a MetaClass whose properties carry the given names and null values.
    */
   private static MetaClass metaClass(String[] names)
   {
      MetaProperty[] properties = new MetaProperty[names.length];
      for (int i = 0; i < names.length; i++)
      {
         properties[i] = new MetaProperty(names[i], null);
      }
      return new MetaClass(properties);
   }

   @Test
   public void everyPropertyStandsWithANullValue()
   {
      MetaClass metaClass = metaClass(new String[] {"Id", "Capacity"});
      MetaInstance[] instances = new MetaInstance[] {MetaInstanceFactory.createMetaInstance(metaClass, null),
            MetaInstanceFactory.createMetaInstance(metaClass, null, new String[] {"V1"})};
      for (int i = 0; i < instances.length; i++)
      {
         assertNull(instances[i].getProperty("Id").getValue());
         assertNull(instances[i].getProperty("Capacity").getValue());
      }
   }

   @Test
   public void observerSeesAPropertyNamedTwiceAddedOnce()
   {
      final List added = new ArrayList();
      Observer observer = new Observer()
      {
         public void update(Observable instance, Object property)
         {
            // MetaInstance.addProperty passes the newly added MetaProperty to notifyObservers,
            // hence the cast.
            added.add(((MetaProperty) property).getName());
         }
      };
      // MetaInstance.addProperty throws on a second Id before notifying observers. Even so, this
      // call is expected to return normally, with exactly two notifications in class order.
      MetaInstanceFactory.createMetaInstance(metaClass(new String[] {"Id", "Capacity", "Id"}), observer);
      assertEquals(Arrays.asList(new String[] {"Id", "Capacity"}), added);
   }
}
