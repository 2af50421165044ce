/*
 * Plain record of three String fields, ZH, PWD and REMARK.
 */
package com.velnoren.MODELS;

public class Zhs  {

			public String ZH;
			public String PWD;
			public String REMARK;

}
