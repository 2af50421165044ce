/*
 * Creates an object through the public constructor whose parameter types match argsClass, passing
 * args; any lookup or invocation error is thrown to the caller.
 */
package youdao.haira.smarthome.Utils;

import java.lang.reflect.Constructor;

public class ReflectHelper {
	// 通过指定参数类型的构造函数创建实例
	public static Object newInstance(Class newoneClass,Class[] argsClass, Object[] args)throws Exception
	{
	Constructor cons = newoneClass.getConstructor(argsClass);
	return cons.newInstance(args);
	}
}
