package com.ibm.storage.common.meta.client;

/**
 * Stand-in for the larger program's MetaProperty: a named property of a MetaClass, and the value
 * it has in one MetaInstance.
 */
public class MetaProperty
{
   private String name;
   private String value;

   /**
    * Creates a property.
    * 
    * @param name Name of the property.
    * @param value Value of the property, or null.
    */
   public MetaProperty(String name, String value)
   {
      this.name = name;
      this.value = value;
   }

   /**
    * @return Returns the name.
    */
   public String getName()
   {
      return name;
   }

   /**
    * @return Returns the value, or null.
    */
   public String getValue()
   {
      return value;
   }
}
