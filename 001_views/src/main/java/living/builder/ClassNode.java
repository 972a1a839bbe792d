package living.builder;

import java.lang.reflect.Method;

/**
 * A Node in the UI representation system. Represents
 * a single Class. Each of its methods that returns a
 * boolean value is added as a MethodNode child.
 */
public class ClassNode extends PackageNode {

    private boolean hasLoaded=false;
    public ClassNode(String name){
      super(name);
    }
    public ClassNode(PackageNode parent,String name){
      super(parent,name);

    }
    public boolean hasLoaded(){
       return hasLoaded;
    }

    public void load(){
    }

    private void introSpectAndAdd(Class cls){
      Method[] list = cls.getMethods();
      for(int i=0;i<list.length;i++){
        String str = list[i].getName();
        if(list[i].getReturnType().isPrimitive()&&list[i].getReturnType().getName().startsWith("bool")){
         addMethod(list[i]);
        }

      }
    }
    public void addMethod(Method method){
      MethodNode mnode = new MethodNode(method);
      addPackage(mnode);
    }
    public void addMethods(Class cls){
      introSpectAndAdd(cls);
    }


}
