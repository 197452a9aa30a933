/*
 * A typed list of values tagged "int", "real" or "string", with a count kept alongside it. The
 * static parse methods turn whitespace-separated text into an ArrayList of Integer, Double or
 * String, which a caller stores with setArrayList and setType. The getters then convert that list
 * into a primitive or String array according to the type tag. convertIntToReal turns an int list
 * into a real one, and the package-level printArray methods write contents to standard output.
 */
package com.ibm.iminer.resultapi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class IDMArray
 implements Serializable
{

    // default constructor
    public IDMArray()
    {

    }

    /**
     * Returns null unless the tag is "int" and a list is set; otherwise each element is converted
     * through Number.intValue.
     */
    public int[] getIntArray()
    {
        if (!getType().equals("int") || getArrayList() == null)
            return null;
        else
            return convertToIntArray(getArrayList());
    }

    /**
     * Both "int" and "real" lists convert, because each element is read through
     * Number.doubleValue; an int list [1, 2] gives [1.0, 2.0].
     */
    public double[] getRealArray()
    {
        if (getArrayList() == null)
            return null;
        if (getType().equals("real") || getType().equals("int"))
            return convertToRealArray(getArrayList());
        else
            return null;
    }

    /**
     * For "int" and "real" lists each element is turned into text with toString, so a real value
     * of 2 becomes "2.0".
     */
    public String[] getStringArray()
    {
        ArrayList a = getArrayList();
        if (a == null)
            return null;
        String s[] = new String[a.size()];
        if (getType().equals("string"))
        {
            s = convertToStringArray(getArrayList());
            return s;
        }
        if (getType().equals("int"))
        {
            for (int i = 0; i < a.size(); i++)
            {
                Integer b = (Integer)a.get(i);
                s[i] = b.toString();
            }

            return s;
        }
        if (getType().equals("real"))
        {
            for (int i = 0; i < a.size(); i++)
            {
                Double b = (Double)a.get(i);
                s[i] = b.toString();
            }

            return s;
        } else
        {
            return s;
        }
    }

    /**
     * Does nothing unless the tag is "int". The tag becomes "real" and a new list of Doubles
     * replaces the stored one, so the old list object keeps its Integers.
     */
    public void convertIntToReal()
    {
        if (!getType().equals("int"))
            return;
        setType("real");
        ArrayList intArray = getArrayList();
        ArrayList realArray = new ArrayList(intArray.size());
        for (int i = 0; i < intArray.size(); i++)
        {
            Integer iNum = (Integer)intArray.get(i);
            Double rNum = new Double(iNum.doubleValue());
            realArray.add(rNum);
        }

        setArrayList(realArray);
    }

    /**
     * Prints with the given indent prefix and returns without output when no list is set.
     */
    void printArray(String tabs)
    {
        ArrayList a = getArrayList();
        if (a == null)
            return;
        System.out.println(tabs + "Array  n:" + getNumber() + "  type:" + " ");
        System.out.print(tabs + "[");
        for (int i = 0; i < a.size(); i++)
        {
            if (getType().equals("int"))
            {
                Integer b = (Integer)a.get(i);
                System.out.println(b.intValue());
                if (i < a.size() - 1)
                    System.out.print(", ");
                continue;
            }
            if (getType().equals("real"))
            {
                Double b = (Double)a.get(i);
                System.out.println(b.doubleValue());
                if (i < a.size() - 1)
                    System.out.print(", ");
                continue;
            }
            if (getType().equals("string"))
            {
                String b = (String)a.get(i);
                System.out.println(b);
                if (i < a.size() - 1)
                    System.out.print(", ");
            }
        }

        System.out.println("]");
    }

    void printArray(String tabs, int a[])
    {
        if (a == null)
            return;
        System.out.println(tabs + "Array  n:" + getNumber() + "  type:" + " ");
        System.out.print(tabs + "[");
        for (int i = 0; i < a.length; i++)
        {
            System.out.print(a[i]);
            if (i < a.length - 1)
                System.out.print(", ");
        }

        System.out.println("]");
    }

    void printArray(String tabs, double a[])
    {
        if (a == null)
            return;
        System.out.println(tabs + "Array  n:" + getNumber() + "  type:" + " ");
        System.out.print(tabs + "[");
        for (int i = 0; i < a.length; i++)
        {
            System.out.print(a[i]);
            if (i < a.length - 1)
                System.out.print(", ");
        }

        System.out.println("]");
    }

    void printArray(String tabs, String a[])
    {
        if (a == null)
            return;
        System.out.println(tabs + "Array  n:" + getNumber() + "  type:" + " ");
        System.out.print(tabs + "[");
        for (int i = 0; i < a.length; i++)
        {
            System.out.print(a[i]);
            if (i < a.length - 1)
                System.out.print(", ");
        }

        System.out.println("]");
    }

    /**
     * Splits on whitespace with StringTokenizer. If any token is not an integer, or the input is
     * null, the exception is swallowed and null is returned. So "1 2 x" gives null, while an empty
     * string gives an empty list.
     */
    public static ArrayList parseIntArray(String in)
    {
        ArrayList array = null;
        try
        {
            StringTokenizer st = new StringTokenizer(in);
            array = new ArrayList();
            for (; st.hasMoreTokens(); array.add(new Integer(st.nextToken())));
            return array;
        }
        catch (Exception e) { }
        return null;
    }

    private int[] convertToIntArray(ArrayList intArray)
    {
        int size = intArray.size();
        int result[] = new int[size];
        for (int i = 0; i < size; i++)
            result[i] = ((Number)intArray.get(i)).intValue();

        return result;
    }

    /**
     * Follows the same rules as parseIntArray but reads each token as a Double, so "1 2.5" gives
     * [1.0, 2.5].
     */
    public static ArrayList parseRealArray(String in)
    {
        ArrayList array = null;
        try
        {
            StringTokenizer st = new StringTokenizer(in);
            array = new ArrayList();
            for (; st.hasMoreTokens(); array.add(new Double(st.nextToken())));
            return array;
        }
        catch (Exception e) { }
        return null;
    }

    private double[] convertToRealArray(ArrayList realArray)
    {
        int size = realArray.size();
        double result[] = new double[size];
        for (int i = 0; i < size; i++)
            result[i] = ((Number)realArray.get(i)).doubleValue();

        return result;
    }

    /**
     * Splits on spaces outside quotes, so a quoted span keeps its spaces: the input a "b c" d
     * gives the elements a, b c and d. Unlike the other parsers it never returns null.
     */
    public static ArrayList parseStringArray(String in)
    {
        int quoteCount = 0;
        int startWord = -1;
        int endWord = -1;
        ArrayList array = new ArrayList();
        int i = 0;
        
        while (i < in.length())
        {
            // Four quote characters in a row add a single empty string and are skipped together;
            // without this check, the quote handling below would add three empty strings for them.
            if (i + 3 < in.length()) {
	            boolean doubleQuotes = true;
	            for (int j = 0; j < 4; j++) {
	                if (in.charAt(i + j) == '"') {
	                    continue;
	                }
	                doubleQuotes = false;
	                break;
	            }
	            
	            // let's insert an empty string into the array for "" ""
	            if (doubleQuotes) {
	                array.add(new String());
	                i += 4;
	                // Stops when the quotes ended the input, because charAt(i) below would
	                // otherwise run past the end.
	                if (i == in.length()) {
	                    break;
	                }
	            }
            }
            char ch = in.charAt(i);
            if (ch == '"')
            {
                // A quote preceded by a backslash neither toggles quoting nor ends a word, and the
                // backslash stays in the word.
                if (i <= 0 || in.charAt(i - 1) != '\\')
                {
                    // quoteCount only ever holds 0 or 1 and affects only whether spaces split
                    // words.
                    quoteCount = quoteCount != 0 ? 0 : 1;
                    // A quote ends any word in progress, whether it opens or closes a span. With
                    // no word in progress, a quote right after another quote, as in "", adds an
                    // empty element.
                    if (startWord != -1)
                    {
                        String word = in.substring(startWord, i);
                        array.add(word);
                        startWord = -1;
                        endWord = -1;
                    } else
                    if (i > 0 && in.charAt(i - 1) == '"')
                        array.add(new String());
                }
            } else
            if (ch == ' ')
            {
                // Spaces split words only outside a quoted span; inside one, they become part of
                // the word.
                if (quoteCount == 0 && startWord != -1)
                {
                    String word = in.substring(startWord, i);
                    array.add(word);
                    startWord = -1;
                    endWord = -1;
                }
            } else
            if (startWord == -1)
                startWord = i;
            i++;
        }
        // Adds the last word when the input ends without a space or quote after it.
        if (startWord != -1)
        {
            String word = in.substring(startWord, i);
            array.add(word);
        }
        return array;
    }

    private String[] convertToStringArray(ArrayList stringArray)
    {
        String result[] = new String[stringArray.size()];
        for (int i = 0; i < stringArray.size(); i++)
            result[i] = (String)stringArray.get(i);

        return result;
    }

    public int getNumber()
    {
        return number;
    }

    public void setNumber(int number)
    {
        this.number = number;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public ArrayList getArrayList()
    {
        return array;
    }

    public void setArrayList(ArrayList list)
    {
        array = list;
    }

    /**
     * Initial count until setNumber is called; nothing in this class checks it against the list
     * size.
     */
    private int number = -2147483644;
    private String type;
    private ArrayList array;
}
