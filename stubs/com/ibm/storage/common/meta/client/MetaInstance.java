package com.ibm.storage.common.meta.client;

import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;

/**
 * Stand-in for the larger program's MetaInstance: an instance of a MetaClass holding a value for
 * each property added to it, and telling its observers of each addition.
 */
public class MetaInstance extends Observable
{
   private Hashtable properties = new Hashtable();

   /**
    * Creates an empty instance.
    * 
    * @param metaClass Class of the instance; the stand-in does not keep it.
    * @param keys Instance and property keys, or null; the stand-in does not keep them.
    * @param observer Observer to register, or null.
    */
   public MetaInstance(MetaClass metaClass, String[] keys, Observer observer)
   {
      if (observer != null)
      {
         addObserver(observer);
      }
   }

   /**
    * Adds a property with its value and notifies the observers.
    * 
    * @param property Property to add.
    * @param value Value of the property, or null.
    * @throws MetaProcessException Thrown when the instance holds a property of that name already.
    */
   public void addProperty(MetaProperty property, String value) throws MetaProcessException
   {
      if (properties.containsKey(property.getName()))
      {
         throw new MetaProcessException(null, "meta.duplicateProperty", new Object[] {property.getName()});
      }
      MetaProperty added = new MetaProperty(property.getName(), value);
      properties.put(property.getName(), added);
      setChanged();
      notifyObservers(added);
   }

   /**
    * Returns the property of the given name.
    * 
    * @param name Name of the property.
    * @return The property with its value, or null when the instance has none of that name.
    */
   public MetaProperty getProperty(String name)
   {
      return (MetaProperty) properties.get(name);
   }
}
