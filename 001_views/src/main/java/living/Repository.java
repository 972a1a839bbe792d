/*
 * Keeps a static, name-keyed registry of living objects and tells each registered
 * RepositoryListener whenever one is added. connectCondition binds a Condition to an object
 * already stored under its target id and class type. A Condition with no target id, no matching
 * stored object, no class type or a failing lookup is registered as a listener instead, so it
 * hears of later additions.
 */
package living;

import imap.LinkListener;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Maintains references to all living objects that are
 * currently existing inside of this living state space.
 */
public final class Repository {
/**
 * Keyed either by the name passed in or by the object's own name; adding under an existing key
 * replaces the earlier object.
 */
private static Hashtable repository = new Hashtable();
private static Vector listeners = new Vector();

public static void addLivingObject(String name,LivingObject obj){

    repository.put(name,obj);
    marshal(obj);
    notifyListeners(obj);

}

public static void addLivingObject(LivingObject obj){
  String str = obj.getName();
    repository.put(str,obj);
    marshal(obj);
    notifyListeners(obj);
}
private static void notifyListeners(LivingObject obj){
 for(int i=0;i<listeners.size();i++){
   RepositoryListener listener = (RepositoryListener)listeners.elementAt(i);
   listener.objectAdded(obj);

 }
}
public static void removeLivingObject(LivingObject obj){

}

public static void addRepositoryListener(RepositoryListener listener){
// A listener already present keeps its index, so each listener appears in the list at most once.
if(listeners.contains(listener)){
  int index = listeners.indexOf(listener);
  listeners.setElementAt(listener,index);
}else{
  listeners.addElement(listener);
}

}
public static void removeRepositoryListener(RepositoryListener listener){

}
public static Object getObject(String type,String identity){

  return repository.get(identity);
}
public static Object getObject(String identity){

  return repository.get(identity);
}
public static void marshal(Object living){

}
private static void unmarshal(Object living){
  if(living instanceof LinkListener){

  }
}
public static Enumeration getLivingObjects(){
  return repository.elements();
}
public static void connectCondition(Condition cond){

try{
  util.Log.living("living.Repository::connectCondition");

  util.Log.living( " _condition class type : " + cond.getClassType());
  util.Log.living( " _condition target instance : " + cond.getTargetId());
  util.Log.living( " _condition method count : " + cond.getMethodChecks().size());
  if(cond.getTargetId()!=null){

  Object obj = getObject(cond.getTargetId());
  if(obj!=null&&cond.getClassType()!=null){
    // Class.forName throws for an unknown class name, and the catch below then registers the
    // condition as a listener.
    Class cls = Class.forName(cond.getClassType());
    // Binding requires the stored object's runtime class name to equal the condition's class type,
    // ignoring case.
    if(obj.getClass().getName().equalsIgnoreCase(cls.getName()) ){

    cond.setObject(obj);
    }

  }else{
    addRepositoryListener(cond);
  }
  }else{
    addRepositoryListener(cond);
  }
}catch(Exception ex){
   addRepositoryListener(cond);
}

}

}
