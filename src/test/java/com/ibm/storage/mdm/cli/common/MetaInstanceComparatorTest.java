/*
 * Checks MetaInstanceComparator ordering on the "Id" property. From the cases: values whose part
 * after the first two characters is numeric order by that number, other values compare lexically
 * ignoring case, and a null value or a missing property compares equal to anything.
 */
package com.ibm.storage.mdm.cli.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.storage.common.meta.client.MetaInstance;
import com.ibm.storage.common.meta.client.MetaProcessException;
import com.ibm.storage.common.meta.client.MetaProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Tests MetaInstanceComparator.
 */
public class MetaInstanceComparatorTest
{
   private MetaInstanceComparator comparator = new MetaInstanceComparator("Id");

   /**
    * The MetaInstance keeps none of its constructor arguments, so the instance holds only the Id
    * property.
    */
   private static MetaInstance instance(String id) throws MetaProcessException
   {
      MetaInstance instance = new MetaInstance(null, null, null);
      instance.addProperty(new MetaProperty("Id", null), id);
      return instance;
   }

   @Test
   public void numbersAfterTheFirstTwoCharactersSortNumerically() throws MetaProcessException
   {
      List instances = new ArrayList();
      String[] ids = new String[] {"ab10", "ab9", "ab2"};
      for (int i = 0; i < ids.length; i++)
      {
         instances.add(instance(ids[i]));
      }
      // Plain string order would give ab10, ab2, ab9. The expected ab2, ab9, ab10 shows the
      // suffixes 2, 9 and 10 are compared as numbers.
      Collections.sort(instances, comparator);
      assertEquals("ab2", ((MetaInstance) instances.get(0)).getProperty("Id").getValue());
      assertEquals("ab9", ((MetaInstance) instances.get(1)).getProperty("Id").getValue());
      assertEquals("ab10", ((MetaInstance) instances.get(2)).getProperty("Id").getValue());
   }

   @Test
   public void valuesThatDoNotParseCompareLexicallyIgnoringCase() throws MetaProcessException
   {
      // "Beta" sorts after "alpha" only when case is ignored, since 'B' comes before 'a' in
      // character codes.
      assertTrue(comparator.compare(instance("Beta"), instance("alpha")) > 0);
      // The suffix "c" is not numeric, so the pair compares as "ab9" against "abc", and '9' comes
      // before 'c'.
      assertTrue(comparator.compare(instance("ab9"), instance("ABc")) < 0);
   }

   @Test
   public void missingValueComparesEqual() throws MetaProcessException
   {
      assertEquals(0, comparator.compare(instance(null), instance("ab1")));
      // This instance has no Id property at all, unlike the null value in the line above.
      assertEquals(0, comparator.compare(new MetaInstance(null, null, null), instance("ab1")));
   }
}
