package com.ibm.iminer.resultapi;

import java.io.Serializable;
import java.sql.Time;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The data type of the column. This type is one of the following:
 * <delim>IDMDataType.TYPE_STRING</delim>
 * <delim>IDMDataType.TYPE_DATE</delim>
 * <delim>IDMDataType.TYPE_TIME</delim>
 * <delim>IDMDataType.TYPE_DATE_TIME</delim>
 * 
 * In MiME, the data type of a field describes how the digital data in the
 * database should be interpreted when calculating statistics and within the
 * mining algorithms. The data types for date and time are complex because
 * there are many ways to store these values. Different date and time data
 * types take this into account.
 * 
 * In temporal sequence models, valid data types for fields are date and
 * dateTime. getDate() will translate a date, dateTime or time in digital format
 * into either a instance of java.util.Date or java.sql.Time where appropriate.
 */
public final class IDMDataType implements Serializable {

    /**
     * The data type label that will appear in the schema model
     */
    private String name;

    /**
     * The type from the date data
     */
    private int conversionType = TYPE_STRING;

    /**
     * the unit from the date data
     */
    private int conversionUnit = IDMIntegerConstants.NaN;

    /**
     * the origin from the date data
     */
    private int conversionOrigin = IDMIntegerConstants.NaN;

    /**
     * the amount of milliseconds in one hour
     */
    private int msPerHour = 60 * 60 * 1000;

    /**
     * the amount of milliseconds in one second
     */
    private int msPerSecond = 1000;

    /**
     * the amount of seconds in one day
     */
    private int secondsPerDay = 60 * 60 * 24;

    /**
     * the notDefined java.util.Date
     */
    public static Date notDefinedDate = new GregorianCalendar(0, 0, 0)
            .getTime();

    /**
     * the notDefined java.sql.Time
     */
    public static Time notDefinedTime = new Time(-1);

    /**
     * the type for as-is data
     */
    public static final int TYPE_STRING = 0;

    /**
     * the type for date data
     */
    public static final int TYPE_DATE = 1;

    /**
     * the type for time data
     */
    public static final int TYPE_TIME = 2;

    /**
     * the type for dateTime data
     */
    public static final int TYPE_DATE_TIME = 3;

    /**
     * unit for the date data
     */
    public static final int UNIT_SECONDS = 0;

    /**
     * unit for the date data
     */
    public static final int UNIT_DAYS = 1;

    /**
     * Instantiates the data type
     * 
     * @param name
     *            how this data type will appear in the schema model; also
     *            holds the information that is needed to convert the digital
     *            data to java types.
     * @throws IllegalArgumentException
     */
    public IDMDataType(String name) throws IllegalArgumentException {
        // The name is kept exactly as given for toString, even when parse finds no date or time
        // prefix. A null name leaves the type as TYPE_STRING and makes toString return null.
        this.name = name;
        parse(name);
    }

    /**
     * Instantiates the data type
     * 
     * @param conversionType
     *            the data type
     * @throws IllegalArgumentException
     */
    public IDMDataType(int conversionType) throws IllegalArgumentException {
        // Only 0 to 3 (TYPE_STRING to TYPE_DATE_TIME) are accepted. Unit and origin stay at
        // IDMIntegerConstants.NaN, and the name stays null.
        if (conversionType < 0 || conversionType > 3) {
            throw new IllegalArgumentException(new Integer(conversionType)
                    .toString());
        } else {
            this.conversionType = conversionType;
        }
    }

    /**
     * Return the data type
     * 
     * @return the data type
     */
    public int getType() {
        return conversionType;
    }

    /**
     * Compares two IDMDataType instances for equality
     * 
     * @param obj
     *            another IDMDataType to compare
     * @return true if they are equal
     */
    public boolean equals(Object obj) {
        // Equality looks only at conversionType. Two date types with different units or origins
        // compare as equal.
        return this.conversionType == ((IDMDataType)obj).conversionType;
    }

    /**
     * Get the data type's String description
     * 
     * @return the string description
     */
    public String toString() {
        return name;
    }

    /**
     * Return the integer origin of the data type
     * 
     * @return the origin of the data type
     */
    public int getConversionOrigin() {
        return conversionOrigin;
    }

    /**
     * Return the integer units of the data type. Valid values are 0 and 1.
     * 
     * @return the units of the data type
     */
    public int getConversionUnit() {
        return conversionUnit;
    }

    /**
     * Set the integer origin of the data type
     * 
     * @param origin
     *            the the origin of the data type
     */
    public void setConversionOrigin(int origin) {
        this.conversionOrigin = origin;
    }

    /**
     * Set the integer units of the data type. Valid values are 0 and 1.
     * 
     * @param units
     *            the units of the data type
     */
    public void setConversionUnit(int units) {
        this.conversionUnit = units;
    }

    /**
     * Parses the string that is used to construct the IDMDataType to get the
     * information that is needed to calculate dates for each sample from its
     * digital value in the database.
     * 
     * @param s
     *            database-specific String representation of the date data type.
     * @throws IllegalArgumentException
     */
    private void parse(String s) throws IllegalArgumentException {
        if (s == null) {
            conversionType = TYPE_STRING;
            return;
        }

        // The prefix and unit lengths are 4, 4, 7 and 4. The comparisons below are case-sensitive:
        // a lowercase "date" or "time" prefix, then a capitalised "Time".
        int dateMinLength = new String("date").length();
        int timeMinLength = new String("Time").length();
        int secondsMinLength = new String("Seconds").length();
        int daysMinLength = new String("Days").length();

        // Example: "dateDays[1900]" gives TYPE_DATE with UNIT_DAYS and origin 1900, and
        // "dateTimeSeconds[1970]" gives TYPE_DATE_TIME with UNIT_SECONDS and origin 1970. A bare
        // "date" stays TYPE_STRING.
        String substring = s.substring(0, Math.min(s.length(), dateMinLength));
        if (substring.equals("date") && s.length() > dateMinLength) {
            String unit = null;
            // is it a dateTime or a date?
            if (s.substring(dateMinLength, dateMinLength + timeMinLength)
                    .equals("Time")) {
                unit = s.substring(dateMinLength + timeMinLength, dateMinLength
                        + timeMinLength + secondsMinLength);
                conversionType = TYPE_DATE_TIME;
            } else {
                // The unit window is always seven characters wide, the length of "Seconds". For
                // "dateDays[1900]" it holds "Days[19", so only its first four characters are
                // compared with "Days" below.
                unit = s.substring(dateMinLength, dateMinLength
                        + secondsMinLength);
                conversionType = TYPE_DATE;
            }
            // date or dateTime will have units and origin
            if (unit.length() > 0) {
                if (unit.equals("Seconds")) {
                    conversionUnit = UNIT_SECONDS;
                } else if (unit.substring(0, daysMinLength).equals("Days")) {
                    conversionUnit = UNIT_DAYS;
                } else {
                    throw new IllegalArgumentException(s);
                }
                // The origin is the integer between the first '[' and the first ']'. Text that is
                // not an integer throws NumberFormatException, which is an
                // IllegalArgumentException.
                conversionOrigin = Integer.parseInt(s.substring(s.indexOf("[")
                        + 1, s.indexOf("]")));
            }
        } else {
            substring = s.substring(0, Math.min(s.length(), timeMinLength));
            if (substring.equals("time") && s.length() > timeMinLength) {
                conversionType = TYPE_TIME;

                // "timeSeconds" gives TYPE_TIME with UNIT_SECONDS. No origin is parsed, so it
                // stays IDMIntegerConstants.NaN.
                String unit = s.substring(timeMinLength, timeMinLength
                        + secondsMinLength);
                if (unit.equals("Seconds")) {
                    conversionUnit = UNIT_SECONDS;
                } else {
                    throw new IllegalArgumentException(s);
                }

            }
        }

    }

    /**
     * Get a java.util.Date (a java.sql.Time for time types) from the given
     * double value or null if not a date type
     * 
     * @param value
     *            the digital value from the database to convert
     * @return a date, a time or null
     */
    public Date getDate(double value) {
        int day, second;
        Date result = null;
        // String types have no date form, so callers get null here.
        if (conversionType == TYPE_STRING) {
            return null;
        } else if (conversionType == TYPE_DATE || conversionType == TYPE_DATE_TIME) {
            // NaN maps to the shared notDefinedDate instead of being converted.
            if (Double.isNaN(value)) {
                return notDefinedDate;
            }
            if (conversionUnit == UNIT_DAYS) {
                // A day count has its fraction dropped toward zero, and the time of day is
                // midnight.
                day = (int)value;
                second = 0;
            } else {
                // The seconds are split into whole days and the seconds left over. Example: 90061
                // gives day 1 and second 3661.
                day = (int)(value / secondsPerDay);
                second = (int)(value - (long)day * secondsPerDay);
            }
            result = createDate(day, second);
        } else if (conversionType == TYPE_TIME) {
            if (Double.isNaN(value)) {
                return notDefinedTime;
            }
            // Seconds become milliseconds less one hour, and any fraction is dropped. Example:
            // 7200 gives 7,200,000 − 3,600,000 = 3,600,000 ms.
            long ms = new Double(value).longValue() * msPerSecond - msPerHour;
            result = new Time(ms);
        }
        return result;
    }

    /**
     * Converts a (possibly negative) day and second value to a java.util.Date
     * referenced from the origin.
     * 
     * @param doubleDay
     *            the day to convert
     * @param doubleSecond
     *            the second to convert
     * @return the date
     */
    public Date createDate(double doubleDay, double doubleSecond) {
        int day = (int)doubleDay;
        int year = 0, month = 0, dayOfMonth = 0, hour = 0, minute = 0, second = 0;
        boolean leapYear = true;

        // Estimates the year from the average Gregorian year length. Example: origin 1970 and day
        // 365 give year 1970 with 365 days left. Since 1970 is not a leap year, the step below
        // moves this to 1 January 1971.
        year = conversionOrigin + (int)(day / 365.2425); // estimate number of
        // years by average
        // length of year
        int days = day - ((year - conversionOrigin) * 365 + // subtract the days
                // of years
                (year - conversionOrigin) / 4 - // and all superfluous leap
                // days
                (year - conversionOrigin) / 100 + (year - conversionOrigin) / 400 + (year == 0 ? -1 : 0));
        // Corrects an estimate that is one year too far. Only one step back is taken.
        if (days < 0) {
            // need to adjust downward, estimated year was too big
            year--;
            // recalculate
            days = (int)doubleDay
                    - ((year - conversionOrigin) * 365 + (year - conversionOrigin)
                            / 4 - (year - conversionOrigin) / 100 + (year - conversionOrigin)
                            / 400 + (year == 0 ? -1 : 0));
        }

        // is it a leap year?
        leapYear = (year / 4.0 == year / 4)
                && (year / 100.0 != year / 100 || year / 400.0 == year / 400);
        // Corrects an estimate that is one year short. Only one step forward is taken. The leap
        // test is the Gregorian rule: divisible by 4, and not by 100 unless also by 400.
        if (days >= (leapYear ? 366 : 365)) {
            // need to adjust upward, estimated year was too small
            year++;
            days -= (leapYear ? 366 : 365);
            // is it a leap year?
            leapYear = (year / 4.0 == year / 4)
                    && (year / 100.0 != year / 100 || year / 400.0 == year / 400);
        }
        // Takes each month's length off the day count in turn. This leaves month zero-based, as
        // GregorianCalendar expects, and days as the zero-based day within that month.
        month = 0; // January
        if (days >= 31) {
            days -= 31;
            month++; // February
            if (days >= (leapYear ? 29 : 28)) {
                days -= (leapYear ? 29 : 28);
                month++; // March
                if (days >= 31) {
                    days -= 31;
                    month++; // April
                    if (days >= 30) {
                        days -= 30;
                        month++; // May
                        if (days >= 31) {
                            days -= 31;
                            month++; // June
                            if (days >= 30) {
                                days -= 30;
                                month++; // July
                                if (days >= 31) {
                                    days -= 31;
                                    month++; // August
                                    if (days >= 31) {
                                        days -= 31;
                                        month++; // September
                                        if (days >= 30) {
                                            days -= 30;
                                            month++; // October
                                            if (days >= 31) {
                                                days -= 31;
                                                month++; // November
                                                if (days >= 30) {
                                                    days -= 30;
                                                    month++; // December
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        dayOfMonth = 1 + days;

        // the java.util.GregorianCalendar interprets month 0=January
        Calendar calendar = null;
        if (conversionUnit == UNIT_DAYS) {
            calendar = new GregorianCalendar(year, month, dayOfMonth);
        } else {
            // The seconds within the day are split into clock fields. Example: 3661 gives 1:01:01.
            hour = (int)(doubleSecond / 3600.0);
            minute = (int)((doubleSecond - (hour * 3600)) / 60.0);
            second = (int)(doubleSecond - (hour * 3600) - (minute * 60));
            calendar = new GregorianCalendar(year, month, dayOfMonth, hour,
                    minute, second);
        }

        // The calendar fields are read in the JVM's default time zone.
        return calendar.getTime();
    }

}
