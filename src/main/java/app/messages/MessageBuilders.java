/*
 * Static helpers that join strings, numbers and objects into text or StringBuilders, do small
 * integer and float arithmetic, and pass the resulting messages on to logging, error-reporting and
 * builder calls. Each helper is self-contained and there is no shared state. Helpers that take a
 * StringBuilder append to the caller's builder, so text already in it stays at the front of the
 * result. Null strings joined with + become the text "null", while a null first argument to the
 * StringBuilder(String) constructor throws NullPointerException.
 */
package app.messages;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import c.b.a.e.h$f;
import c.h.c.k2.e;

import com.adcolony.sdk.u;
import com.android.billingclient.api.BillingResult;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.utils.ActivityRule;
import com.flurry.sdk.ads.bx;
import com.fyber.inneractive.sdk.util.IAlog;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzbfa;
import com.inmobi.commons.core.utilities.Logger;
import com.inmobi.rendering.RenderView;
import com.ironsource.adapters.supersonicads.SupersonicAdsAdapter;
import com.my.target.ah;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.parser.ParseError;

import java.io.PrintStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;

public class  MessageBuilders{
    public static String concat3(String a,String b,String c){return a+b+c;}
    public static String concat4(String p1,String p2,String p3,String p4){return p1+p2+p3+p4;}
    public static String concat5(String p1,String p2,String p3,String p4,String p5){return p1+p2+p3+p4+p5;}
    public static String concatTwo(String p1,String p2){return p1+p2;}
    /**
     * Unlike concat3, a null p1 here throws NullPointerException, because the builder is seeded
     * through its String constructor.
     */
    public static String concatThreeViaBuilder(String p1,String p2,String p3){return new StringBuilder(p1).append(p2).append(p3).toString();}
    /**
     * Same text as concatStringInt for non-null text, for example "id" and 7 give "id7", but a
     * null text yields "null7" instead of throwing.
     */
    public static String concatStringAndInt(String text, int i ){return text+i;}
    public static String concatStringInt(String p1,int p2){return new StringBuilder(p1).append(p2).toString();}
    public static String concatFragment(String p1,Fragment p2,String p3){return p1+p2+p3;}
    public static String concatTwoViaBuilder(String p1,String p2){return new StringBuilder(p1).append(p2).toString();}
    /**
     * Despite its name, end acts as a multiplier: value 5, start 2, end 3 and base 1 give
     * (5-2)*3+1 = 10.
     */
    public static float interpolate(float value, float start, float end, float base){return (value - start) * end + base;}
    /**
     * Integer division happens after multiplying and truncates toward zero: 3,5,2,1 gives 15/2 =
     * 7, then 7+1 = 8. A zero c throws ArithmeticException, and a*b can overflow before the
     * division.
     */
    public static int computeRatio(int a, int b, int c, int d){return a*b/c+d;}
    /**
     * Evaluated inside out: 1,2,3,4,5 gives ((1+2)*3+4)*5 = 13*5 = 65. Overflow wraps silently.
     */
    public static int computeChain(int a, int b, int c, int d, int e){return ((a+b)*c+d)*e;}
    /**
     * A null s resolves to String.valueOf(Object) and becomes "null", so it counts as length 4
     * rather than throwing.
     */
    public static int lengthPlusOffset(String s,int n){return String.valueOf(s).length()+n;}
    /**
     * The result of the call with a and the boxed value is offset by b.
     */
    public static int sumWithOffset(Integer boxed,int a,int b){return zzbfa.zzq(a,boxed)+b;}
    public static int sumWithLongOffset(Long boxedLong,int a,int b){return zzbfa.zzd(a,boxedLong)+b;}
    public static int scaleAndOffset(int value, int mult, int offset, int factor){return (value * mult + offset) * factor;}
    /**
     * The sum and product are int arithmetic and wrap on overflow. A null text throws
     * NullPointerException.
     */
    public static int hashMix(String text, int offset, int mul){return (text.hashCode() + offset)*mul;}
    /**
     * Returns the whole builder contents, including anything the caller had already put in p1.
     */
    public static String appendProviderName(SupersonicAdsAdapter p0, StringBuilder p1, String p2){p1.append(p0.getProviderName());p1.append(p2);return p1.toString();}
    /**
     * Date's no-argument constructor captures the current time, so this equals milliseconds since
     * the epoch.
     */
    public static long currentTimeMillis(){return new Date().getTime();}
    public static String appendLongAndString(StringBuilder sb, long l, String s){sb.append(l);sb.append(s);return sb.toString();}
    public static String appendExceptionLabel(RecyclerView recyclerView,StringBuilder sb){sb.append(recyclerView.exceptionLabel());return sb.toString();}
    public static StringBuilder builderFromThree(String s1,String s2,String s3){return new StringBuilder(s1).append(s2).append(s3);}
    public static StringBuilder newBuilderThree(String a,String b,String c){return new StringBuilder().append(a).append(b).append(c);}
    public static StringBuilder newBuilderFive(String a,String b,String c,String d,String e){return new StringBuilder().append(a).append(b).append(c).append(d).append(e);}
    /**
     * The int parts are appended as decimal text, for example "w=",3,", h=",4,"" gives "w=3, h=4".
     */
    public static StringBuilder newBuilderFiveParts(String p1,int p2,String p3,int p4,String p5){return new StringBuilder().append(p1).append(p2).append(p3).append(p4).append(p5);}
    public static StringBuilder builderFromStringIntString(String p1,int p2,String p3){return new StringBuilder(p1).append(p2).append(p3);}
    public static String appendIntAndString(StringBuilder p1,int p2,String p3){p1.append(p2);p1.append(p3);return p1.toString();}
    public static StringBuilder newBuilderStringIntString(String p1,int p2,String p3){return new StringBuilder().append(p1).append(p2).append(p3);}
    public static StringBuilder newBuilderTwo(String a,String b){return new StringBuilder().append(a).append(b);}
    public static String appendTwo(StringBuilder sb,String s1,String s2){sb.append(s1);sb.append(s2);return sb.toString();}
    public static String appendThree(StringBuilder sb,String s1,String s2,String s3){sb.append(s1);sb.append(s2);sb.append(s3);return sb.toString();}
    public static String appendFour(StringBuilder sb,String s1,String s2,String s3,String s4){sb.append(s1);sb.append(s2);sb.append(s3);sb.append(s4);return sb.toString();}
    public static BillingResult buildBillingResult(int i, String s){return BillingResult.newBuilder().setResponseCode(i).setDebugMessage(s).build();}
    /**
     * The exception is wrapped before being handed to the given object. reportJsonException
     * follows the same path for JSONException.
     */
    public static void reportException(Exception exc, com.inmobi.commons.core.a.a_2 a){a.a(new com.inmobi.commons.core.e.a_2(exc));}
    /**
     * The message is appended to sb, or "null" if the exception has none, but the builder is not
     * returned, so the caller must keep its own reference to read it.
     */
    public static com.inmobi.commons.core.a.a_2 fetchErrorResult(Exception exc, StringBuilder sb){sb.append(exc.getMessage());return com.inmobi.commons.core.a.a_2.a();}
    public static String exceptionMessageString(Exception exc, StringBuilder sb){sb.append(exc.getMessage());return sb.toString();}
    /**
     * Uses the single-argument addRule, so only verbs that take no anchor view fit here.
     */
    public static RelativeLayout.LayoutParams createRuleLayoutParams(int w, int h, int rule){RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);lp.addRule(rule);return lp;}
    /**
     * Appends the character itself, not its numeric code.
     */
    public static StringBuilder newBuilderWithChar(char c){return new StringBuilder().append(c);}
    public static u.a_2 buildAdRequest(String s){return new u.a_2().a(s);}
    public static ActivityRule buildActivityRule(String cls){return new ActivityRule.Builder(cls).build();}
    public static StringBuilder newBuilderFrom(String s){return new StringBuilder().append(s);}
    /**
     * Math.round on a float rounds half up to int: density 2.0 and dp 1.5 give 3.
     */
    public static int scaleToDensityPixels(Activity a, float dp){return Math.round(UnifiedAdUtils.getScreenDensity(a) * dp);}
    public static String appendParserPosition(XmlPullParser parser,StringBuilder sb,String s){sb.append(parser.getPositionDescription());sb.append(s);return sb.toString();}
    public static u.a_2 buildAdRequestWithTwo(String a,String b){return new u.a_2().a(a).a(b);}
    public static void appendWithChar(StringBuilder sb,String s1,char c,String s2){sb.append(s1);sb.append(c);sb.append(s2);}
    /**
     * The returned builder starts with prevStr and is independent of the render call made before
     * it.
     */
    public static StringBuilder renderAndCreateBuilder(RenderView renderView,String code,String msg,String sourceUrl,String prevStr){renderView.b(code,msg,sourceUrl);return new StringBuilder(prevStr);}
    public static StringBuilder logAndCreateBuilder(Logger.InternalLogLevel level,String tag,String msg,String prevStr){Logger.a(level,tag,msg);return new StringBuilder(prevStr);}
    public static void sendDebugMessage(String msg, String constStr) {ah.a(msg + constStr);}
    public static void logFragmentVerbose(String constStr,Fragment fragment,String tag){Log.v(tag,constStr+fragment);}
    /**
     * msg and original are combined into a new Exception with original as its cause, and the parse
     * error built from it is added to list.
     */
    public static void addParseError(String msg, Exception original,String tag,List list){list.add(ParseError.buildFrom(tag,new Exception(msg,original)));}
    public static void logWarningMessage(String constStr,String v,String tag){Log.w(tag,constStr+v);}
    /**
     * The parcel is recycled after its binder is read, so callers must not touch it afterwards.
     */
    public static IObjectWrapper unwrapBinder(Parcel p){IObjectWrapper result = IObjectWrapper.Stub.b(p.readStrongBinder());p.recycle();return result;}
    public static void logInfoMessage(String constStr,String msg){IAlog.b(new StringBuilder(constStr).append(msg).toString());}
    /**
     * msg and e go only to the preceding call; the returned RemoteException carries no message or
     * cause, and the caller must throw it.
     */
    public static RemoteException createRemoteException(String msg,Throwable e){zzane.zzb(msg,e);return new RemoteException();}
    public static void logProviderError(com.fyber.inneractive.sdk.i.e.a_2 p0,StringBuilder sb,String s){sb.append(p0.c());sb.append(s);IAlog.b(sb.toString());}
    /**
     * The combined builder text goes as the third argument and s2 as the second.
     */
    public static void logBuilderWithLevel(StringBuilder sb,String s1,int level,String s2){sb.append(s1);bx.a(level,s2,sb.toString());}
    public static void appendThreeParts(StringBuilder sb,String s1,String s2,String s3){sb.append(s1);sb.append(s2);sb.append(s3);}
    /**
     * size only sets the initial capacity, not a length limit; the text grows past it as needed,
     * and a negative size throws NegativeArraySizeException.
     */
    public static String buildSized(int size,String s,int v){return new StringBuilder(size).append(s).append(v).toString();}
    public static void appendExceptionMessage(Exception exc,StringBuilder sb,String s){sb.append(exc.getMessage());sb.append(s);}
    public static void appendFourParts(StringBuilder sb,String s1,String s2,String s3,String s4){sb.append(s1);sb.append(s2);sb.append(s3);sb.append(s4);}
    public static void reportStartAppEvent(Throwable e,Context context){new com.startapp.sdk.adsbase.infoevents.e(e).a(context);}
    // throws NullPointerException if target is null
    public static void addAllIfNotNull(List target, List source, List filter){target.getClass();Objects.onNotNull(filter,given -> source.addAll(given));}
    /**
     * TimeUnit converts the duration to milliseconds, for example 2 SECONDS gives 2000, saturating
     * at Long.MAX_VALUE on overflow.
     */
    public static h$f createTimedRule(TimeUnit unit,long time,String key){return h$f.a(key,unit.toMillis(time));}
    /**
     * The builder text with v appended goes only to the stream, and the log line carries msg
     * alone.
     */
    public static void printAndLogError(StringBuilder sb,int v,PrintStream out,String tag,String msg){sb.append(v);out.println(sb.toString());Log.e(tag,msg);}
    /**
     * Returns a fresh raw HashMap holding exactly one pair. A null key or value is stored as
     * given.
     */
    public static HashMap createSingleEntryMap(String key,String val){HashMap map=new HashMap<>();map.put(key,val);return map;}
    /**
     * a, b and c are joined with + before the call, so null parts appear as "null".
     */
    public static void reportMessage(String a,String b,String c,String tag){e.s(tag,a+b+c);}
    public static void reportJsonException(JSONException exc,com.inmobi.commons.core.a.a_2 a){a.a(new com.inmobi.commons.core.e.a_2(exc));}
    public static String buildThreeParts(int size,String s1,String s2){return new StringBuilder(size).append(s1).append(s2).toString();}
    public static String buildFourParts(int size,String s1,String s2,String s3){return new StringBuilder(size).append(s1).append(s2).append(s3).toString();}
    /**
     * The ints are appended as decimal text between the strings, for example "x",1,"y",2 gives
     * "x1y2".
     */
    public static String buildFiveParts(int size,String s1,int i,String s2,int j){return new StringBuilder(size).append(s1).append(i).append(s2).append(j).toString();}
}
