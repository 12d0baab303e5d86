/*
 * Response holder: an integer status code with three named values, a message, and nested content
 * text.
 */
package xiaoming.picter.edit.entity;

public class PolicyModel {
    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;
    //用户已存在
    public static final int USEREXISTCODE = 1;

    public int code;
    public String msg;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
