package com.ibm.storage.common.meta.client;

/**
 * Stand-in for the larger program's MetaClass: the properties that its instances have.
 */
public class MetaClass
{
   private MetaProperty[] properties;

   /**
    * Creates a class with the given properties.
    * 
    * @param properties Properties of the class.
    */
   public MetaClass(MetaProperty[] properties)
   {
      this.properties = properties;
   }

   /**
    * @return Returns the properties.
    */
   public MetaProperty[] getProperties()
   {
      return properties;
   }
}
