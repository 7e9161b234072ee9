/*
 * Static helpers that set a TextView's text and colour from amounts given as strings. Each parses
 * its inputs with NumberFormatUtil.parseDoubleOrZero and treats a zero value as a special case.
 * Otherwise it compares the value with a reference value: above it is red, below it is green, and
 * equal is the neutral colour. The helpers differ in what they show for zero and in which red and
 * neutral colours they use.
 */
package com.evvirio.sjr.adapters.list;

import android.graphics.Color;
import android.text.Html;
import android.widget.TextView;

import com.evvirio.sjr.util.NumberFormatUtil;

public class TextColorBinder {
    public static void setUnderlinedText(TextView textView, String value){
        // The value is placed inside u tags and parsed by Html.fromHtml, so any markup inside
        // value is parsed as well.
        textView.setText(Html.fromHtml("<u>"+value+"</u>"));   //下划线
        textView.setTextColor(Color.parseColor("#ef3939"));    //红色
    }

    public static void setValueColor(TextView textView, String value, String refValue){
        // Zero shows a grey "--" and skips the comparison.
        if (NumberFormatUtil.parseDoubleOrZero(value) == 0) {
            textView.setText("--");
            textView.setTextColor(Color.parseColor("#888888"));
        } else {
            textView.setText(NumberFormatUtil.formatWithThousandsFromString(value));
            // Example: value "12.5" with refValue "10" shows 12.5 formatted and in red; "8" would
            // be green and "10" grey.
            if (NumberFormatUtil.parseDoubleOrZero(value) > NumberFormatUtil.parseDoubleOrZero(refValue)) {
                textView.setTextColor(Color.parseColor("#ef3939"));
            } else if (NumberFormatUtil.parseDoubleOrZero(value) < NumberFormatUtil.parseDoubleOrZero(refValue)) {
                textView.setTextColor(Color.parseColor("#25990e"));
            } else {
                textView.setTextColor(Color.parseColor("#888888"));
            }
        }
    }

    public static void setPriceColor(TextView textView, String defValue, String value, String refValue){
        // A zero value shows defValue formatted and in black, without any comparison against
        // refValue.
        if(NumberFormatUtil.parseDoubleOrZero(value) == 0){
            textView.setText(NumberFormatUtil.formatWithThousandsFromString(defValue));
            textView.setTextColor(Color.parseColor("#000000"));  //黑色
        }else{
            textView.setText(NumberFormatUtil.formatWithThousandsFromString(value));
            if(NumberFormatUtil.parseDoubleOrZero(value) > NumberFormatUtil.parseDoubleOrZero(refValue)){
                textView.setTextColor(Color.parseColor("#cb0402")); //红色
            }else if(NumberFormatUtil.parseDoubleOrZero(value) < NumberFormatUtil.parseDoubleOrZero(refValue)){
                textView.setTextColor(Color.parseColor("#25990e")); //绿色
            }else{
                textView.setTextColor(Color.parseColor("#000000"));  //黑色
            }
        }
    }

    public static void setFormattedText(TextView textView, String value){
        textView.setText(NumberFormatUtil.formatWithThousandsFromString(value));
    }

    public static void setDeltaColor(TextView textView, String value, String refValue){
        // If either side parses to zero, the text is left unchanged and only coloured black; no
        // comparison is made.
        if (NumberFormatUtil.parseDoubleOrZero(value) == 0 || NumberFormatUtil.parseDoubleOrZero(refValue) == 0) {
            textView.setTextColor(Color.parseColor("#000000"));  //黑色
        } else {
            if (NumberFormatUtil.parseDoubleOrZero(value) > NumberFormatUtil.parseDoubleOrZero(refValue)) {
                textView.setTextColor(Color.parseColor("#ef3939"));  //红色
            } else if(NumberFormatUtil.parseDoubleOrZero(value) < NumberFormatUtil.parseDoubleOrZero(refValue)){
                textView.setTextColor(Color.parseColor("#25990e")); //绿色
            }else{
                textView.setTextColor(Color.parseColor("#000000"));  //黑色
            }
        }
    }

    /**
     * Formats as a whole number and leaves the colour as it is.
     */
    public static void setAmountText(TextView textView, String value){
        textView.setText(NumberFormatUtil.formatWholeNumber(value));
    }

    public static void setAmountColor(TextView textView, String value, String refValue){
        // Works like setValueColor, but zero gives a black "--", the red for a higher value is
        // #cb0402, and equal values are black.
        if(NumberFormatUtil.parseDoubleOrZero(value) == 0){
            textView.setText("--");
            textView.setTextColor(Color.parseColor("#000000"));  //黑色
        }else{
            textView.setText(NumberFormatUtil.formatWithThousandsFromString(value));
            if(NumberFormatUtil.parseDoubleOrZero(value) > NumberFormatUtil.parseDoubleOrZero(refValue)){
                textView.setTextColor(Color.parseColor("#cb0402")); //红色
            }else if(NumberFormatUtil.parseDoubleOrZero(value) < NumberFormatUtil.parseDoubleOrZero(refValue)){
                textView.setTextColor(Color.parseColor("#25990e")); //绿色
            }else{
                textView.setTextColor(Color.parseColor("#000000"));  //黑色
            }
        }
    }

    public static void setOptionalAmount(TextView textView, String value){
        // Zero shows "--"; otherwise the value is shown whole-number formatted, and the colour is
        // never touched.
        if(NumberFormatUtil.parseDoubleOrZero(value) == 0){
            textView.setText("--");
        }else {
            textView.setText(NumberFormatUtil.formatWholeNumber(value));
        }
    }
}
