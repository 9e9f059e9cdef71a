/*
 * Immutable period of years, months and days, parsed from ISO-8601 style text such as "P1Y2M3W4D",
 * with each week folded in as seven days. One regex validates the text, the optional leading sign
 * applies to every component, and the week-day sum is checked for int overflow. All-zero values
 * collapse to the shared ZERO both on parse and on deserialization, and toString prints only the
 * non-zero units.
 */
package time;

import chrono.BasePeriod;

import timeutil.TimeMath;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import time2.PeriodParseException;

public final class IsoPeriod extends BasePeriod implements Serializable {
   public static final IsoPeriod ZERO = new IsoPeriod(0, 0, 0);
   // flag 2 = case insensitive
   public static final Pattern PATTERN = Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)Y)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)W)?(?:([-+]?[0-9]+)D)?", 2);
   public final int years;
   public final int months;
   public final int days;

   public IsoPeriod(int years, int months, int days) {
      this.years = years;
      this.months = months;
      this.days = days;
   }

   public static IsoPeriod parse(CharSequence text) {
      TimeMath.requireNonNull(text, "text");
      Matcher matcher = PATTERN.matcher(text);
      if (matcher.matches()) {
         // A leading "-" negates every unit: "-P1Y-2D" gives 1 * -1 = -1 years and -2 * -1 = 2
         // days.
         int sign = 1;
         if ("-".equals(matcher.group(1))) {
            sign = -1;
         }

         String yearText = matcher.group(2);
         String monthText = matcher.group(3);
         String weekText = matcher.group(4);
         String dayText = matcher.group(5);
         if (yearText != null || monthText != null || weekText != null || dayText != null) {
            try {
               int parsedYears = parseComponent(text, yearText, sign);
               int parsedMonths = parseComponent(text, monthText, sign);
               int parsedWeeks = parseComponent(text, weekText, sign);
               int parsedDays = parseComponent(text, dayText, sign);
               // "P2W3D" gives weekDays 14 and totalDays 17.
               int weekDays = TimeMath.safeMultiply(parsedWeeks, 7);
               int totalDays = parsedDays + weekDays;
               // signs of both operands agree but the sum's differs: the addition overflowed
               if ((parsedDays ^ totalDays) < 0 && (parsedDays ^ weekDays) >= 0) {
                  // Only NumberFormatException is caught below, so overflow from this sum escapes
                  // as ArithmeticException rather than PeriodParseException.
                  throw new ArithmeticException("Addition overflows an int: " + parsedDays + " + " + weekDays);
               }
               // All-zero results reuse ZERO.
               return (parsedYears | parsedMonths | totalDays) == 0 ? ZERO : new IsoPeriod(parsedYears, parsedMonths, totalDays);
            } catch (NumberFormatException e) {
               // A digit run too large for an int, such as 9999999999 years, arrives here from
               // Integer.parseInt and is reported as a parse error with that cause.
               throw (PeriodParseException)(new PeriodParseException(text)).initCause(e);
            }
         }
      }

      throw new PeriodParseException(text);
   }

   public static int parseComponent(CharSequence text, String value, int sign) {
      if (value == null) {
         return 0;
      } else {
         // Parsing happens outside the try, so a NumberFormatException propagates to parse, which
         // wraps it.
         int parsed = Integer.parseInt(value);

         int result;
         try {
            result = TimeMath.safeMultiply(parsed, sign);
         } catch (ArithmeticException e) {
            throw (PeriodParseException)(new PeriodParseException(text)).initCause(e);
         }

         return result;
      }
   }

   /**
    * Deserialization maps an all-zero period back to the shared ZERO instance.
    */
   private Object readResolve() {
      return (this.years | this.months | this.days) == 0 ? ZERO : this;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         result = true;
      } else {
         if (other instanceof IsoPeriod) {
            IsoPeriod period = (IsoPeriod)other;
            return this.years == period.years && this.months == period.months && this.days == period.days;
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Rotating months by 8 bits and days by 16 bits makes swapped values hash differently: (1,
      // 2, 0) gives 1 + 512 = 513, while (2, 1, 0) gives 2 + 256 = 258.
      return this.years + Integer.rotateLeft(this.months, 8) + Integer.rotateLeft(this.days, 16);
   }

   @Override
   public final String toString() {
      // An all-zero period prints "P0D". Other periods print just their non-zero units, so (1,
      // 0, 10) gives "P1Y10D".
      if ((this.years | this.months | this.days) == 0) {
         return "P0D";
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append('P');
         int value = this.years;
         if (value != 0) {
            builder.append(value);
            builder.append('Y');
         }

         value = this.months;
         if (value != 0) {
            builder.append(value);
            builder.append('M');
         }

         value = this.days;
         if (value != 0) {
            builder.append(value);
            builder.append('D');
         }

         return builder.toString();
      }
   }
}
