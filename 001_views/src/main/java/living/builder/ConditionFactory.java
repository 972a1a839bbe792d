/*
 * Turns a whitespace-separated method description into a Condition. The first token gives the
 * class type, and the third gives the method name with its parameter list; that text becomes both
 * the condition's method check and its name.
 */
package living.builder;

import java.util.StringTokenizer;

import living.Condition;

import util.Log;

/**
 * Builds a Condition from its string representation.
 *
 */
public class ConditionFactory {
 public static Condition buildCondition(String str){
   String objType = "";
   String methodStr = "";
   StringTokenizer toke = new StringTokenizer(str);
   int count = 0;

     while(toke.hasMoreTokens()){
       String tok = toke.nextToken();
       if(count==0){
         objType = parseObjectType(tok.trim());
       }else if(count==2){
        methodStr = parseMethod(tok.trim());
       }
       count++;
     }
   Condition cond = new Condition();
   cond.setClassType(objType);
   cond.addMethodCheck(methodStr);
   cond.setName(methodStr);
     return cond;

 }
 private static String parseObjectType(String tok){
  // The class type is everything before ".public"; for example, "a.B.public" gives "a.B". Tokens
  // without that marker yield "uk".
  if(tok.indexOf(".")>0&&tok.indexOf(".public")>0){
   return tok.substring(0, tok.indexOf(".public"));
   }
   return "uk";
 }

 private static String parseMethod(String tok){
   // Expects the token to contain both parentheses. For example, "a.B.isOn(int)" yields the name
   // "isOn" and the parameters "(int)", returned as "isOn (int)".
   int start = tok.indexOf("(");
   int end = tok.indexOf(")");
  String str = tok.substring(0,start);
  String l = "unknown";

  if(str!=null&&str.length()>0){
    l = str.substring(str.lastIndexOf(".")+1);
    if(l!=null&&l.length()>0){
      Log.living(" FOUND THE NAME l: " + l);
    }else{
      Log.err(" FAILED TO LOCATE THE NAME IN THE METHOD SIG: " + tok);
    }
  }
   str = tok.substring(start,end+1);
   if(str!=null&&str.length()>0){
     Log.living(" FOUND THE PARAMETERS L: " + str);
   }else{
      Log.err(" FAILED TO LOCATE THE PARAMETERS IN : " + tok);
   }
  return l+" "+str;
 }

}
