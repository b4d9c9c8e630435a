package com.ibm.storage.mdm.cli.common;

import com.ibm.storage.common.meta.client.MetaInstance;

import java.util.Comparator;

/**
 * Class for comparing MetaInstances to be used for sorting.
 * 
 *
 */
public class MetaInstanceComparator implements Comparator
{
   private String propName;
   /**
    * Constructor for this class.
    * @param propName Name of the property which will be used for comparison.
    */
   public MetaInstanceComparator(String propName)
   {
      this.propName = propName;
   }
   
   /**
    * Returns either integer or lexical comparison between two instances for property propName.
    */
   public int compare(Object object1, Object object2)
   {
      try
      {
         MetaInstance inst1 = (MetaInstance)object1;
         MetaInstance inst2 = (MetaInstance)object2;
            
         String value1 = inst1.getProperty(this.propName).getValue();
         String value2 = inst2.getProperty(this.propName).getValue();
         
         try
         {
            // Compares the number after the first two characters when both values parse, e.g.
            // "ab10" against "ab9" gives 10 - 9 = 1, so 9 sorts first. If either value does not
            // parse, the comparison is lexical and ignores case.
            int number1 = Integer.parseInt(value1.substring(2));
            int number2 = Integer.parseInt(value2.substring(2));
            return number1 - number2;
         }
         catch (RuntimeException e)
         {
            return value1.toLowerCase().compareTo(value2.toLowerCase()); 
         }
      }
      catch (RuntimeException e)
      {
         // A failure such as a non-MetaInstance argument or a null property value makes the pair
         // compare as equal.
         return 0;
      }
   }
}
