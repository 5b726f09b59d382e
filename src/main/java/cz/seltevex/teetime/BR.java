/*
 * Integer ids for data-binding properties and layout variables. Observable models pass them to
 * notifyPropertyChanged, and bindings match them to decide which expressions to re-evaluate or
 * which variable a setVariable call assigns.
 */
package cz.seltevex.teetime;

public class BR {
  /**
   * _all, id 0, signals that every property changed, so notifying it makes a binding re-evaluate
   * all of its expressions rather than only those tied to one property.
   */
  public static final int _all = 0;

  /**
   * The named ids run from 1 to 61 in alphabetical order of the names, so a number only marks a
   * name's place in that list. Code should compare against these constants, never against literal
   * numbers.
   */
  public static final int amount = 1;

  public static final int banner = 2;

  public static final int clickable = 3;

  public static final int club = 4;

  public static final int currency = 5;

  public static final int editMode = 6;

  public static final int expanded = 7;

  public static final int fake = 8;

  public static final int favorite = 9;

  public static final int flight = 10;

  public static final int golfer1 = 11;

  public static final int golfer2 = 12;

  public static final int golfer3 = 13;

  public static final int golfer4 = 14;

  public static final int hcp = 15;

  public static final int holeData = 16;

  public static final int image = 17;

  public static final int intl = 18;

  public static final int is1Editable = 19;

  public static final int is2Editable = 20;

  public static final int is3Editable = 21;

  public static final int is4Editable = 22;

  public static final int isLegacy = 23;

  public static final int item = 24;

  public static final int items = 25;

  public static final int label = 26;

  public static final int memberNumber = 27;

  public static final int model = 28;

  public static final int myParSubTotal = 29;

  public static final int myParTotal = 30;

  public static final int name = 31;

  public static final int nettoMode = 32;

  public static final int nine = 33;

  public static final int parSubTotal = 34;

  public static final int parTotal = 35;

  public static final int player = 36;

  public static final int price = 37;

  public static final int result1 = 38;

  public static final int result2 = 39;

  public static final int result3 = 40;

  public static final int result4 = 41;

  public static final int round = 42;

  public static final int rounds = 43;

  public static final int secondLine = 44;

  public static final int selected = 45;

  public static final int selectedDiscount = 46;

  public static final int skinsMode = 47;

  public static final int skinsMultiplication = 48;

  public static final int spannable = 49;

  public static final int stableSubTotal = 50;

  public static final int stableTotal = 51;

  public static final int strokesSubTotal = 52;

  public static final int strokesTotal = 53;

  public static final int text = 54;

  public static final int textAccept = 55;

  public static final int textRefuse = 56;

  public static final int title = 57;

  public static final int unread = 58;

  public static final int url = 59;

  public static final int value = 60;

  public static final int viewModel = 61;
}
