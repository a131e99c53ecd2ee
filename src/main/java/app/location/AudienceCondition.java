/*
 * Judges single filter rules against a data value and returns a three-state Boolean: true, false,
 * or null when the rule or the data cannot be judged. Numeric inputs (double, long or decimal
 * text) become BigDecimal and go through one shared comparison routine. Strings go through
 * evaluateString, which normalises case before matchString applies the operator. applyNegation can
 * then flip a decided result while keeping null as null. Subclasses keep the value and type given
 * at construction and supply isNegated, valueCount and isDefined.
 */
package app.location;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

abstract class AudienceCondition {

    Boolean result;
    int type;
    String value;
    Boolean flag;
    Long lowerBound;
    Long upperBound;

    /**
     * Only value and type are assigned here, so the other fields keep their Java defaults until
     * set elsewhere.
     */
    AudienceCondition(String value, int type) {
        this.value = value;
        this.type = type;
    }

    abstract boolean isNegated();

    abstract int valueCount();

    abstract boolean isDefined();

    /**
     * Every rule problem yields null instead of an exception: a missing or unknown comparison
     * type, a missing comparison value (or, for BETWEEN, a missing min or max), or text that fails
     * the numeric check or BigDecimal parsing. Both sides are BigDecimal, so comparisons are exact
     * apart from the precision margin used for EQUAL.
     */
    private static Boolean compareNumber(BigDecimal dataValue,
                              FilterRules.ComparisonRule matcher, double precision) {
        Checks.checkNotNull(matcher);
        if (!matcher.hasComparisonType()
                || matcher.getComparisonType() == FilterRules.ComparisonRule.ComparisonType.UNKNOWN_COMPARISON_TYPE) {
            return null;
        }
        if (!((matcher.getComparisonType() == FilterRules.ComparisonRule.ComparisonType.BETWEEN)
                ? matcher.hasMinComparisonValue()
                        && matcher.hasMaxComparisonValue()
                : matcher.hasComparisonValue())) {
            return null;
        }
        BigDecimal lowerBound = null, upperBound = null;
        BigDecimal conditionValue = null;
        FilterRules.ComparisonRule.ComparisonType comparisonType = matcher.getComparisonType();
        if (matcher.getComparisonType() == FilterRules.ComparisonRule.ComparisonType.BETWEEN) {
            // isNumeric screens the text before parsing, and the catch still turns any parse
            // failure into null.
            if (!NumberChecks.isNumeric(matcher.getMinComparisonValue()) ||
                    !NumberChecks.isNumeric(matcher.getMaxComparisonValue())) {
                return null;
            }
            try {
                lowerBound = new BigDecimal(matcher.getMinComparisonValue());
                upperBound = new BigDecimal(matcher.getMaxComparisonValue());
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            if (!NumberChecks.isNumeric(matcher.getComparisonValue())) {
                return null;
            }
            try {
                conditionValue = new BigDecimal(matcher.getComparisonValue());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (comparisonType == FilterRules.ComparisonRule.ComparisonType.BETWEEN) {
            if (lowerBound == null) {
                return null;
            }
        } else if (conditionValue == null) {
            return null;
        }

        // Each non-BETWEEN type reaches here with conditionValue set, so it returns inside its own
        // case.
        switch (comparisonType) {
            case LESS_THAN:
                if (conditionValue != null) {
                    return (dataValue.compareTo(conditionValue) < 0);
                }
            case GREATER_THAN:
                if (conditionValue != null) {
                    return (dataValue.compareTo(conditionValue) > 0);
                }
            case EQUAL:
                if (conditionValue != null) {
                    // A non-zero precision accepts values within twice that margin of the condition value
                    if (precision != 0) {
                        // Both ends are exclusive. For evaluateDouble(1.0), precision is
                        // Math.ulp(1.0) = 2^-52 ≈ 2.22e-16, so any value strictly within about
                        // 4.44e-16 of the condition value counts as equal.
                        return (dataValue.compareTo(conditionValue.subtract(new BigDecimal(precision).multiply(new BigDecimal(2)))) > 0)
                                && (dataValue.compareTo(conditionValue.add(new BigDecimal(precision).multiply(new BigDecimal(2)))) < 0);
                    }
                    return (dataValue.compareTo(conditionValue) == 0);
                }
            case BETWEEN:
                if (lowerBound == null) {
                    return null;
                }
                // Both bounds are inclusive. With min "1" and max "5", data 5 gives true and 5.01
                // gives false. If min exceeds max, no value passes.
                return (dataValue.compareTo(lowerBound) >= 0 && dataValue.compareTo(upperBound) <= 0);
            default:
                return null;
        }
    }

    /**
     * Returns null when dataValue is null, the match type is missing or unknown, IN_LIST has an
     * empty value list, or any other type has no value. Otherwise it prepares the expected text
     * and hands off to matchString.
     */
    static Boolean evaluateString(String dataValue,
                                          FilterRules.StringRule matcher, RuleLogger logger) {
        Checks.checkNotNull(matcher);
        if (dataValue == null || !matcher.hasMatchType()) {
            return null;
        }
        if (matcher.getMatchType() == FilterRules.StringRule.StringOperator.UNKNOWN_MATCH_TYPE) {
            return null;
        }
        if (matcher.getMatchType() == FilterRules.StringRule.StringOperator.IN_LIST) {
            if (matcher.getValueListCount() == 0) {
                return null;
            }
        } else if (!matcher.hasValue()) {
            return null;
        }
        FilterRules.StringRule.StringOperator matchType = matcher.getMatchType();
        boolean caseSensitive = matcher.getCaseSensitive();
        // Case folding uses Locale.ENGLISH so the result does not depend on the device locale.
        // REGEXP keeps its pattern unchanged and relies on a flag instead. IN_LIST does not use
        // this value.
        String expectedValue = caseSensitive
                || matchType == FilterRules.StringRule.StringOperator.REGEXP
                || matchType == FilterRules.StringRule.StringOperator.IN_LIST
                ? matcher.getValue()
                : matcher.getValue().toUpperCase(Locale.ENGLISH);
        List<String> expectedValueList = null;
        // When the match is case-insensitive, a folded copy of the list is made and wrapped
        // unmodifiable, so the matcher's own list is never changed.
        if (matcher.getValueListCount() != 0) {
            expectedValueList = matcher.getValueList();
            if (!caseSensitive) {
                List<String> processedList = new ArrayList<>(expectedValueList.size());
                for (String expectedListValue : expectedValueList) {
                    processedList.add(expectedListValue.toUpperCase(Locale.ENGLISH));
                }
                expectedValueList = Collections.unmodifiableList(processedList);
            }
        }
        String regularExpression = matchType == FilterRules.StringRule.StringOperator.REGEXP ? expectedValue : null;

        return matchString(dataValue, matchType, caseSensitive,
                expectedValue, expectedValueList, regularExpression, logger);
    }

    private static Boolean matchString(String dataValue,
                                         FilterRules.StringRule.StringOperator matchType,
                                         boolean caseSensitive,
                                         String expectedValue,
                                         List<String> expectedValueList,
                                         String regularExpression,
                                         RuleLogger logger) {
        if (dataValue == null) {
            return null;
        }
        if (matchType == FilterRules.StringRule.StringOperator.IN_LIST) {
            if (expectedValueList == null || expectedValueList.isEmpty()) {
                return null;
            }
        } else if (expectedValue == null) {
            return null;
        }
        // Data is folded with the same locale as the expected values. Example: PARTIAL,
        // case-insensitive, value "abc" and data "xAbCy" compare as "XABCY" contains "ABC", which
        // gives true.
        if (!caseSensitive && matchType != FilterRules.StringRule.StringOperator.REGEXP) {
            dataValue = dataValue.toUpperCase(Locale.ENGLISH);
        }
        switch (matchType) {
            case REGEXP:
                if (regularExpression == null) {
                    return null;
                }
                try {
                    // matches() needs the whole input to match. The pattern "a.c" is true for
                    // "abc" but false for "abcd".
                    int flags = caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.MULTILINE;
                    Pattern pattern = Pattern.compile(regularExpression, flags);
                    return pattern.matcher(dataValue).matches();
                } catch (PatternSyntaxException e) {
                    // A pattern that does not compile is logged only when a logger is given, and
                    // evaluation yields null.
                    if (logger != null) {
                        logger.errors()
                              .log("Invalid regular expression in REGEXP audience filter. expression", regularExpression);
                    }
                    return null;
                }
            case BEGINS_WITH:
                return dataValue.startsWith(expectedValue);
            case ENDS_WITH:
                return dataValue.endsWith(expectedValue);
            case PARTIAL:
                return dataValue.contains(expectedValue);
            case EXACT:
                return dataValue.equals(expectedValue);
            case IN_LIST:
                if (expectedValueList == null) {
                    return null;
                }
                return expectedValueList.contains(dataValue);
            default:
                return null;
        }
    }

    static Boolean evaluateDouble(double dataValue, FilterRules.ComparisonRule matcher) {
        try {
            // new BigDecimal(double) keeps the exact binary value and throws NumberFormatException
            // for NaN or infinity, which becomes null. One ulp of the input sets the EQUAL
            // tolerance.
            BigDecimal bigDecimalDataValue = new BigDecimal(dataValue);
            double errorMargin = Math.ulp(dataValue);

            return compareNumber(bigDecimalDataValue, matcher, errorMargin);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Boolean evaluateLong(long dataValue, FilterRules.ComparisonRule matcher) {
        try {
            // A long converts exactly, so precision 0 makes EQUAL require exact equality.
            BigDecimal bigDecimalDataValue = new BigDecimal(dataValue);

            return compareNumber(bigDecimalDataValue, matcher, 0);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Boolean evaluateDecimalString(String dataValue, FilterRules.ComparisonRule matcher) {
        // Text such as "12.5" passes the check and is then compared with no tolerance.
        if (!NumberChecks.isNumeric(dataValue)) {
            return null;
        }
        try {
            return compareNumber(new BigDecimal(dataValue), matcher, 0);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // Inverts the result when negate is set; an undecided (null) result stays null
    static Boolean applyNegation(Boolean condition, boolean negate) {
        if (condition == null) {
            return null;
        }
        // For example, true with negate gives false, and false without negate stays false.
        return (negate != condition);
    }
}
