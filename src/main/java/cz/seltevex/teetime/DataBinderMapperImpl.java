/*
 * Turns a layout resource id plus an inflated view into the binding object for that layout, and
 * converts between tag strings, layout ids and binding-variable ids for the androidx data binding
 * runtime. In getDataBinder, the resource id first goes through INTERNAL_LAYOUT_ID_LOOKUP to get a
 * small local number. The switch then picks the binding class, and the root view's tag is compared
 * with the tag string expected for that layout before the binding is built. getLayoutId works the
 * other way, from tag string back to layout id, through InnerLayoutIdLookup. convertBrIdToString
 * turns a numeric variable id into its name through InnerBrLookup. All state is static tables
 * filled once by static initializers and only read afterwards, and the LAYOUT_ constants, the
 * first lookup, the switch and the tag table must all list the same 125 layouts for the two
 * directions to agree.
 */
package cz.seltevex.teetime;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.databinding.DialogGenerateStartlistBindingImpl;
import cz.seltevex.teetime.databinding.DialogLivescoreEntryBindingImpl;
import cz.seltevex.teetime.databinding.DialogPhotoBindingImpl;
import cz.seltevex.teetime.databinding.FragmentBenefitsBindingImpl;
import cz.seltevex.teetime.databinding.FragmentBirdiecardBindingImpl;
import cz.seltevex.teetime.databinding.FragmentBirdiecardHoleBindingImpl;
import cz.seltevex.teetime.databinding.FragmentCapacityOverviewBindingImpl;
import cz.seltevex.teetime.databinding.FragmentCgfBindingImpl;
import cz.seltevex.teetime.databinding.FragmentCommunitiesBindingImpl;
import cz.seltevex.teetime.databinding.FragmentCommunityDetailBindingImpl;
import cz.seltevex.teetime.databinding.FragmentCourseSelectionGatewayBindingImpl;
import cz.seltevex.teetime.databinding.FragmentDrivingBarcodeBindingImpl;
import cz.seltevex.teetime.databinding.FragmentDrivingSuccessBindingImpl;
import cz.seltevex.teetime.databinding.FragmentEditStartlistBindingImpl;
import cz.seltevex.teetime.databinding.FragmentFindGolferBindingImpl;
import cz.seltevex.teetime.databinding.FragmentLiveLeaderboardBindingImpl;
import cz.seltevex.teetime.databinding.FragmentLoginBindingImpl;
import cz.seltevex.teetime.databinding.FragmentLoginGopassBindingImpl;
import cz.seltevex.teetime.databinding.FragmentMessagesBindingImpl;
import cz.seltevex.teetime.databinding.FragmentNewsDetailWebviewBindingImpl;
import cz.seltevex.teetime.databinding.FragmentOfferDetailBindingImpl;
import cz.seltevex.teetime.databinding.FragmentPasswordResetBindingImpl;
import cz.seltevex.teetime.databinding.FragmentRadioSelectorBindingImpl;
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBindingImpl;
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBindingImpl;
import cz.seltevex.teetime.databinding.FragmentRecyclerviewSearchableBindingImpl;
import cz.seltevex.teetime.databinding.FragmentRefreshmentsBindingImpl;
import cz.seltevex.teetime.databinding.FragmentResTimeSelection2ndBindingImpl;
import cz.seltevex.teetime.databinding.FragmentResTimeSelectionBindingImpl;
import cz.seltevex.teetime.databinding.FragmentTournamentRegistrationsBindingImpl;
import cz.seltevex.teetime.databinding.FragmentTournamentResultsBindingImpl;
import cz.seltevex.teetime.databinding.FragmentTournamentStartlistBindingImpl;
import cz.seltevex.teetime.databinding.FragmentTournamentTeamsBindingImpl;
import cz.seltevex.teetime.databinding.FragmentTournamentsBindingImpl;
import cz.seltevex.teetime.databinding.FragmentTutorialBindingImpl;
import cz.seltevex.teetime.databinding.FragmentWalletDetailBindingImpl;
import cz.seltevex.teetime.databinding.NodataLayoutBindingImpl;
import cz.seltevex.teetime.databinding.RvBannerItemBindingImpl;
import cz.seltevex.teetime.databinding.RvBarchartBindingImpl;
import cz.seltevex.teetime.databinding.RvCapacityCourseBindingImpl;
import cz.seltevex.teetime.databinding.RvClubItemBindingImpl;
import cz.seltevex.teetime.databinding.RvCommunityLogoItemBindingImpl;
import cz.seltevex.teetime.databinding.RvCourseRatingItemBindingImpl;
import cz.seltevex.teetime.databinding.RvCourseReviewFullItemBindingImpl;
import cz.seltevex.teetime.databinding.RvCourseReviewSimpleItemBindingImpl;
import cz.seltevex.teetime.databinding.RvDateItemBindingImpl;
import cz.seltevex.teetime.databinding.RvDatetimeItemBindingImpl;
import cz.seltevex.teetime.databinding.RvDayItemBindingImpl;
import cz.seltevex.teetime.databinding.RvExternalIdentityItemBindingImpl;
import cz.seltevex.teetime.databinding.RvFeaturedCourseItemBindingImpl;
import cz.seltevex.teetime.databinding.RvFlightMemberItemBindingImpl;
import cz.seltevex.teetime.databinding.RvFormButtonItemBindingImpl;
import cz.seltevex.teetime.databinding.RvFormCheckboxItemBindingImpl;
import cz.seltevex.teetime.databinding.RvFormCheckboxLabeledItemBindingImpl;
import cz.seltevex.teetime.databinding.RvFormHeaderItemBindingImpl;
import cz.seltevex.teetime.databinding.RvFormHyperlinkItemBindingImpl;
import cz.seltevex.teetime.databinding.RvFormLargeButtonItemBindingImpl;
import cz.seltevex.teetime.databinding.RvFormRadioItemBindingImpl;
import cz.seltevex.teetime.databinding.RvFormSegmentedItemBindingImpl;
import cz.seltevex.teetime.databinding.RvGalleryItemBindingImpl;
import cz.seltevex.teetime.databinding.RvGolferBadgesBindingImpl;
import cz.seltevex.teetime.databinding.RvGolferItemBindingImpl;
import cz.seltevex.teetime.databinding.RvGolferItemStartlistBindingImpl;
import cz.seltevex.teetime.databinding.RvGolferItemStartlistDummyBindingImpl;
import cz.seltevex.teetime.databinding.RvGolferSelectableItemBindingImpl;
import cz.seltevex.teetime.databinding.RvGpayButtonItemBindingImpl;
import cz.seltevex.teetime.databinding.RvHcpHistoryFooterBindingImpl;
import cz.seltevex.teetime.databinding.RvHcpHistoryHeaderBindingImpl;
import cz.seltevex.teetime.databinding.RvHcpHistoryItemBindingImpl;
import cz.seltevex.teetime.databinding.RvHcpTableItemBindingImpl;
import cz.seltevex.teetime.databinding.RvHeaderActionItemBindingImpl;
import cz.seltevex.teetime.databinding.RvHeaderStartlistItemBindingImpl;
import cz.seltevex.teetime.databinding.RvHeaderStartlistPlainItemBindingImpl;
import cz.seltevex.teetime.databinding.RvHomeCsobBindingImpl;
import cz.seltevex.teetime.databinding.RvHomeMessagesItemBindingImpl;
import cz.seltevex.teetime.databinding.RvHomeNewsItemBindingImpl;
import cz.seltevex.teetime.databinding.RvHomeProminentItemBindingImpl;
import cz.seltevex.teetime.databinding.RvHomeResMapItemBindingImpl;
import cz.seltevex.teetime.databinding.RvHomeResScMapItemBindingImpl;
import cz.seltevex.teetime.databinding.RvImageItemBindingImpl;
import cz.seltevex.teetime.databinding.RvInvitationItemBindingImpl;
import cz.seltevex.teetime.databinding.RvLabelValueItemBindingImpl;
import cz.seltevex.teetime.databinding.RvLeaderboardItemBindingImpl;
import cz.seltevex.teetime.databinding.RvLegacyFlightItemBindingImpl;
import cz.seltevex.teetime.databinding.RvLinechartBindingImpl;
import cz.seltevex.teetime.databinding.RvLivePlayerCellBindingImpl;
import cz.seltevex.teetime.databinding.RvLiveSignaturelineCellBindingImpl;
import cz.seltevex.teetime.databinding.RvLiveSubtotalCellBindingImpl;
import cz.seltevex.teetime.databinding.RvLivescoreCellBindingImpl;
import cz.seltevex.teetime.databinding.RvMessageItemBindingImpl;
import cz.seltevex.teetime.databinding.RvMessagesItemBindingImpl;
import cz.seltevex.teetime.databinding.RvMoneyEvalItemBindingImpl;
import cz.seltevex.teetime.databinding.RvMyresHeaderItemBindingImpl;
import cz.seltevex.teetime.databinding.RvMyresItemBindingImpl;
import cz.seltevex.teetime.databinding.RvNewHomeResMapItemBindingImpl;
import cz.seltevex.teetime.databinding.RvNewHomeResScItemBindingImpl;
import cz.seltevex.teetime.databinding.RvNewHomeTournDrItemBindingImpl;
import cz.seltevex.teetime.databinding.RvNewsItemBindingImpl;
import cz.seltevex.teetime.databinding.RvOfferCardBindingImpl;
import cz.seltevex.teetime.databinding.RvOfferCourseBindingImpl;
import cz.seltevex.teetime.databinding.RvOfferWideBindingImpl;
import cz.seltevex.teetime.databinding.RvOwnHoleHeaderBindingImpl;
import cz.seltevex.teetime.databinding.RvOwnHoleItemBindingImpl;
import cz.seltevex.teetime.databinding.RvPlayedgameItemBindingImpl;
import cz.seltevex.teetime.databinding.RvPopupTextInputItemBindingImpl;
import cz.seltevex.teetime.databinding.RvRadioSelectorItemBindingImpl;
import cz.seltevex.teetime.databinding.RvResAddonItemBindingImpl;
import cz.seltevex.teetime.databinding.RvResAddonNoimageItemBindingImpl;
import cz.seltevex.teetime.databinding.RvResGolferHeaderItemBindingImpl;
import cz.seltevex.teetime.databinding.RvResPlayerItemBindingImpl;
import cz.seltevex.teetime.databinding.RvResPlayerSummaryItemBindingImpl;
import cz.seltevex.teetime.databinding.RvResSummaryItemBindingImpl;
import cz.seltevex.teetime.databinding.RvScorecardItemBindingImpl;
import cz.seltevex.teetime.databinding.RvSpecialNoteBindingImpl;
import cz.seltevex.teetime.databinding.RvStartlistRegItemBindingImpl;
import cz.seltevex.teetime.databinding.RvTextInputItemBindingImpl;
import cz.seltevex.teetime.databinding.RvTextItemBindingImpl;
import cz.seltevex.teetime.databinding.RvTournCategoryItemBindingImpl;
import cz.seltevex.teetime.databinding.RvTournTeeItemBindingImpl;
import cz.seltevex.teetime.databinding.RvTournamentItemBindingImpl;
import cz.seltevex.teetime.databinding.RvTournamentResultItemBindingImpl;
import cz.seltevex.teetime.databinding.RvTournamentStartlistItemBindingImpl;
import cz.seltevex.teetime.databinding.RvTwoButtonsItemBindingImpl;
import cz.seltevex.teetime.databinding.RvUserBioItemBindingImpl;
import cz.seltevex.teetime.databinding.RvWalletCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the five DataBinderMapper methods and keeps no instance fields, so every instance
 * answers the same way from the shared static tables. Input it does not recognise gives null from
 * getDataBinder and convertBrIdToString, or 0 from getLayoutId, rather than an exception. The
 * exceptions it throws come only from a known layout whose view has a missing or unexpected tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 125 with no gaps, one for each layout handled here. They
   * follow the resource names in sorted order, with an underscore sorting before any lowercase
   * letter, so rv_live_subtotal_cell gets 88 and rv_livescore_cell gets 89. Every value must be
   * positive, because SparseIntArray.get gives 0 for a missing key and getDataBinder reads 0 as
   * "not handled here". Two constants with the same value would stop the switch from compiling,
   * since Java rejects duplicate case labels.
   */
  private static final int LAYOUT_DIALOGGENERATESTARTLIST = 1;

  /**
   * The numbers are used only as distinct switch keys and are never stored or compared in any
   * other way, so the dialog_ layouts come first only because of the sorted order, not because of
   * any priority among them.
   */
  private static final int LAYOUT_DIALOGLIVESCOREENTRY = 2;

  private static final int LAYOUT_DIALOGPHOTO = 3;

  /**
   * The fragment_ layouts take 4 through 36. To add a layout, you need four things that agree: a
   * constant here, a put in the static block below, a case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup. Shifting the later numbers to keep the sorted order is optional, because
   * only distinctness and positivity are relied on.
   */
  private static final int LAYOUT_FRAGMENTBENEFITS = 4;

  private static final int LAYOUT_FRAGMENTBIRDIECARD = 5;

  private static final int LAYOUT_FRAGMENTBIRDIECARDHOLE = 6;

  private static final int LAYOUT_FRAGMENTCAPACITYOVERVIEW = 7;

  private static final int LAYOUT_FRAGMENTCGF = 8;

  private static final int LAYOUT_FRAGMENTCOMMUNITIES = 9;

  private static final int LAYOUT_FRAGMENTCOMMUNITYDETAIL = 10;

  private static final int LAYOUT_FRAGMENTCOURSESELECTIONGATEWAY = 11;

  private static final int LAYOUT_FRAGMENTDRIVINGBARCODE = 12;

  private static final int LAYOUT_FRAGMENTDRIVINGSUCCESS = 13;

  private static final int LAYOUT_FRAGMENTEDITSTARTLIST = 14;

  private static final int LAYOUT_FRAGMENTFINDGOLFER = 15;

  private static final int LAYOUT_FRAGMENTLIVELEADERBOARD = 16;

  /**
   * fragment_login (17) and fragment_login_gopass (18) are separate layouts with separate binding
   * classes. The shared prefix has no effect anywhere, because every lookup and tag check compares
   * whole values.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 17;

  private static final int LAYOUT_FRAGMENTLOGINGOPASS = 18;

  private static final int LAYOUT_FRAGMENTMESSAGES = 19;

  private static final int LAYOUT_FRAGMENTNEWSDETAILWEBVIEW = 20;

  private static final int LAYOUT_FRAGMENTOFFERDETAIL = 21;

  private static final int LAYOUT_FRAGMENTPASSWORDRESET = 22;

  private static final int LAYOUT_FRAGMENTRADIOSELECTOR = 23;

  /**
   * Three related layouts, fragment_recyclerview, fragment_recyclerview_continuable and
   * fragment_recyclerview_searchable, get three consecutive numbers and three distinct binding
   * classes, so a view from one cannot be bound as either of the others.
   */
  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 24;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEWCONTINUABLE = 25;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEWSEARCHABLE = 26;

  private static final int LAYOUT_FRAGMENTREFRESHMENTS = 27;

  /**
   * fragment_res_time_selection is 28 and fragment_res_time_selection2nd is 29 because the shorter
   * name sorts first. The import list puts FragmentResTimeSelection2ndBindingImpl before
   * FragmentResTimeSelectionBindingImpl, because it sorts by class name instead. The two orders
   * are independent, and neither changes behaviour.
   */
  private static final int LAYOUT_FRAGMENTRESTIMESELECTION = 28;

  private static final int LAYOUT_FRAGMENTRESTIMESELECTION2ND = 29;

  private static final int LAYOUT_FRAGMENTTOURNAMENTREGISTRATIONS = 30;

  private static final int LAYOUT_FRAGMENTTOURNAMENTRESULTS = 31;

  private static final int LAYOUT_FRAGMENTTOURNAMENTSTARTLIST = 32;

  private static final int LAYOUT_FRAGMENTTOURNAMENTTEAMS = 33;

  private static final int LAYOUT_FRAGMENTTOURNAMENTS = 34;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 35;

  private static final int LAYOUT_FRAGMENTWALLETDETAIL = 36;

  /**
   * nodata_layout sits alone at 37, between the fragment_ and rv_ groups, because of the sorted
   * order. It still needs its own put, case and tag entry like every other layout.
   */
  private static final int LAYOUT_NODATALAYOUT = 37;

  /**
   * The rv_ layouts take 38 through 125, the larger part of the table. Each one is matched to its
   * binding class in exactly the same way as the fragment_ layouts, so the prefix carries no
   * meaning in this class.
   */
  private static final int LAYOUT_RVBANNERITEM = 38;

  private static final int LAYOUT_RVBARCHART = 39;

  private static final int LAYOUT_RVCAPACITYCOURSE = 40;

  private static final int LAYOUT_RVCLUBITEM = 41;

  private static final int LAYOUT_RVCOMMUNITYLOGOITEM = 42;

  private static final int LAYOUT_RVCOURSERATINGITEM = 43;

  private static final int LAYOUT_RVCOURSEREVIEWFULLITEM = 44;

  private static final int LAYOUT_RVCOURSEREVIEWSIMPLEITEM = 45;

  private static final int LAYOUT_RVDATEITEM = 46;

  private static final int LAYOUT_RVDATETIMEITEM = 47;

  private static final int LAYOUT_RVDAYITEM = 48;

  private static final int LAYOUT_RVEXTERNALIDENTITYITEM = 49;

  private static final int LAYOUT_RVFEATUREDCOURSEITEM = 50;

  private static final int LAYOUT_RVFLIGHTMEMBERITEM = 51;

  private static final int LAYOUT_RVFORMBUTTONITEM = 52;

  private static final int LAYOUT_RVFORMCHECKBOXITEM = 53;

  private static final int LAYOUT_RVFORMCHECKBOXLABELEDITEM = 54;

  private static final int LAYOUT_RVFORMHEADERITEM = 55;

  private static final int LAYOUT_RVFORMHYPERLINKITEM = 56;

  private static final int LAYOUT_RVFORMLARGEBUTTONITEM = 57;

  private static final int LAYOUT_RVFORMRADIOITEM = 58;

  private static final int LAYOUT_RVFORMSEGMENTEDITEM = 59;

  private static final int LAYOUT_RVGALLERYITEM = 60;

  /**
   * rv_golfer_badges (61) sorts before rv_golfer_item (62), because "b" comes before "i". The four
   * golfer item variants that follow, 62 to 65, are separate layouts, each with its own binding
   * class and tag.
   */
  private static final int LAYOUT_RVGOLFERBADGES = 61;

  private static final int LAYOUT_RVGOLFERITEM = 62;

  private static final int LAYOUT_RVGOLFERITEMSTARTLIST = 63;

  private static final int LAYOUT_RVGOLFERITEMSTARTLISTDUMMY = 64;

  private static final int LAYOUT_RVGOLFERSELECTABLEITEM = 65;

  private static final int LAYOUT_RVGPAYBUTTONITEM = 66;

  private static final int LAYOUT_RVHCPHISTORYFOOTER = 67;

  private static final int LAYOUT_RVHCPHISTORYHEADER = 68;

  private static final int LAYOUT_RVHCPHISTORYITEM = 69;

  private static final int LAYOUT_RVHCPTABLEITEM = 70;

  private static final int LAYOUT_RVHEADERACTIONITEM = 71;

  private static final int LAYOUT_RVHEADERSTARTLISTITEM = 72;

  private static final int LAYOUT_RVHEADERSTARTLISTPLAINITEM = 73;

  private static final int LAYOUT_RVHOMECSOB = 74;

  private static final int LAYOUT_RVHOMEMESSAGESITEM = 75;

  private static final int LAYOUT_RVHOMENEWSITEM = 76;

  private static final int LAYOUT_RVHOMEPROMINENTITEM = 77;

  /**
   * rv_home_res_map_item (78) and rv_home_res_sc_map_item (79) differ only in the middle of the
   * name. Their tags differ in the same place, and the exact string comparison in getDataBinder
   * tells them apart.
   */
  private static final int LAYOUT_RVHOMERESMAPITEM = 78;

  private static final int LAYOUT_RVHOMERESSCMAPITEM = 79;

  private static final int LAYOUT_RVIMAGEITEM = 80;

  private static final int LAYOUT_RVINVITATIONITEM = 81;

  private static final int LAYOUT_RVLABELVALUEITEM = 82;

  private static final int LAYOUT_RVLEADERBOARDITEM = 83;

  private static final int LAYOUT_RVLEGACYFLIGHTITEM = 84;

  private static final int LAYOUT_RVLINECHART = 85;

  private static final int LAYOUT_RVLIVEPLAYERCELL = 86;

  private static final int LAYOUT_RVLIVESIGNATURELINECELL = 87;

  private static final int LAYOUT_RVLIVESUBTOTALCELL = 88;

  /**
   * rv_livescore_cell follows the three rv_live_ cells at 86 to 88, because the underscore in
   * "live_" sorts before the "s" in "livescore".
   */
  private static final int LAYOUT_RVLIVESCORECELL = 89;

  /**
   * LAYOUT_RVMESSAGEITEM (90) and LAYOUT_RVMESSAGESITEM (91) differ by one letter, and so do their
   * resource names and tags. Swapping them in any single table would send views to the other
   * binding class, or make the tag check throw for them.
   */
  private static final int LAYOUT_RVMESSAGEITEM = 90;

  private static final int LAYOUT_RVMESSAGESITEM = 91;

  private static final int LAYOUT_RVMONEYEVALITEM = 92;

  private static final int LAYOUT_RVMYRESHEADERITEM = 93;

  private static final int LAYOUT_RVMYRESITEM = 94;

  /**
   * rv_new_home_res_map_item (95) is a different resource from rv_home_res_map_item (78). The new_
   * prefix places it later in the sorted numbering, and it has its own binding class.
   */
  private static final int LAYOUT_RVNEWHOMERESMAPITEM = 95;

  private static final int LAYOUT_RVNEWHOMERESSCITEM = 96;

  private static final int LAYOUT_RVNEWHOMETOURNDRITEM = 97;

  private static final int LAYOUT_RVNEWSITEM = 98;

  private static final int LAYOUT_RVOFFERCARD = 99;

  private static final int LAYOUT_RVOFFERCOURSE = 100;

  private static final int LAYOUT_RVOFFERWIDE = 101;

  private static final int LAYOUT_RVOWNHOLEHEADER = 102;

  private static final int LAYOUT_RVOWNHOLEITEM = 103;

  private static final int LAYOUT_RVPLAYEDGAMEITEM = 104;

  private static final int LAYOUT_RVPOPUPTEXTINPUTITEM = 105;

  private static final int LAYOUT_RVRADIOSELECTORITEM = 106;

  private static final int LAYOUT_RVRESADDONITEM = 107;

  private static final int LAYOUT_RVRESADDONNOIMAGEITEM = 108;

  private static final int LAYOUT_RVRESGOLFERHEADERITEM = 109;

  private static final int LAYOUT_RVRESPLAYERITEM = 110;

  private static final int LAYOUT_RVRESPLAYERSUMMARYITEM = 111;

  private static final int LAYOUT_RVRESSUMMARYITEM = 112;

  private static final int LAYOUT_RVSCORECARDITEM = 113;

  private static final int LAYOUT_RVSPECIALNOTE = 114;

  private static final int LAYOUT_RVSTARTLISTREGITEM = 115;

  private static final int LAYOUT_RVTEXTINPUTITEM = 116;

  private static final int LAYOUT_RVTEXTITEM = 117;

  /**
   * rv_tourn_category_item (118) and rv_tourn_tee_item (119) come before rv_tournament_item (120),
   * because the underscore after "tourn" sorts before the "a" in "tournament".
   */
  private static final int LAYOUT_RVTOURNCATEGORYITEM = 118;

  private static final int LAYOUT_RVTOURNTEEITEM = 119;

  private static final int LAYOUT_RVTOURNAMENTITEM = 120;

  private static final int LAYOUT_RVTOURNAMENTRESULTITEM = 121;

  private static final int LAYOUT_RVTOURNAMENTSTARTLISTITEM = 122;

  private static final int LAYOUT_RVTWOBUTTONSITEM = 123;

  private static final int LAYOUT_RVUSERBIOITEM = 124;

  /**
   * 125 is the highest local number, and it equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP
   * and to the HashMap in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_RVWALLETCARD = 125;

  /**
   * Keys are R.layout resource ids, and values are the LAYOUT_ constants above. The capacity of
   * 125 matches the number of puts in the static block. It only sizes the backing arrays up front,
   * so storing more entries still works by growing them. Because a lookup of a missing key yields
   * 0, a stored value of 0 could not be told apart from a missing layout; the constants starting
   * at 1 avoid that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(125);

  static {
    // The static block runs once, when the class is initialized, so the table is complete before
    // any method here can read it. R is resolved from this class's own package, so it needs no
    // import. A layout left out of these puts is never reached by its case in the switch, and
    // getDataBinder returns null for it even if the binding class exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_generate_startlist, LAYOUT_DIALOGGENERATESTARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_livescore_entry, LAYOUT_DIALOGLIVESCOREENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo, LAYOUT_DIALOGPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_benefits, LAYOUT_FRAGMENTBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_birdiecard, LAYOUT_FRAGMENTBIRDIECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_birdiecard_hole, LAYOUT_FRAGMENTBIRDIECARDHOLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_capacity_overview, LAYOUT_FRAGMENTCAPACITYOVERVIEW);
    // The keys are the resource ids themselves, not their names. Renaming a layout file therefore
    // changes the R.layout field referenced here, and also the tag strings in the switch and in
    // InnerLayoutIdLookup, all of which must be renamed together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cgf, LAYOUT_FRAGMENTCGF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_communities, LAYOUT_FRAGMENTCOMMUNITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_detail, LAYOUT_FRAGMENTCOMMUNITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_selection_gateway, LAYOUT_FRAGMENTCOURSESELECTIONGATEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driving_barcode, LAYOUT_FRAGMENTDRIVINGBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driving_success, LAYOUT_FRAGMENTDRIVINGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_startlist, LAYOUT_FRAGMENTEDITSTARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_golfer, LAYOUT_FRAGMENTFINDGOLFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_leaderboard, LAYOUT_FRAGMENTLIVELEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_gopass, LAYOUT_FRAGMENTLOGINGOPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_detail_webview, LAYOUT_FRAGMENTNEWSDETAILWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_detail, LAYOUT_FRAGMENTOFFERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_reset, LAYOUT_FRAGMENTPASSWORDRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radio_selector, LAYOUT_FRAGMENTRADIOSELECTOR);
    // The three recyclerview layouts map to 24, 25 and 26 in the same order as their constants.
    // Pairing one resource with another's constant would make the wrong case check the tag, and
    // that check would then throw because the tag names a different layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview, LAYOUT_FRAGMENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview_continuable, LAYOUT_FRAGMENTRECYCLERVIEWCONTINUABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview_searchable, LAYOUT_FRAGMENTRECYCLERVIEWSEARCHABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refreshments, LAYOUT_FRAGMENTREFRESHMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_res_time_selection, LAYOUT_FRAGMENTRESTIMESELECTION);
    // R.layout.fragment_res_time_selection2nd maps to 29, matching its constant, even though the
    // two res_time_selection lines appear in reverse order in the imports.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_res_time_selection2nd, LAYOUT_FRAGMENTRESTIMESELECTION2ND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tournament_registrations, LAYOUT_FRAGMENTTOURNAMENTREGISTRATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tournament_results, LAYOUT_FRAGMENTTOURNAMENTRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tournament_startlist, LAYOUT_FRAGMENTTOURNAMENTSTARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tournament_teams, LAYOUT_FRAGMENTTOURNAMENTTEAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tournaments, LAYOUT_FRAGMENTTOURNAMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_detail, LAYOUT_FRAGMENTWALLETDETAIL);
    // SparseIntArray.put replaces the value for a key that is already present. So if a layout were
    // listed twice, it would silently keep only the constant from its later line.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nodata_layout, LAYOUT_NODATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_banner_item, LAYOUT_RVBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_barchart, LAYOUT_RVBARCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_capacity_course, LAYOUT_RVCAPACITYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_club_item, LAYOUT_RVCLUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_community_logo_item, LAYOUT_RVCOMMUNITYLOGOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_course_rating_item, LAYOUT_RVCOURSERATINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_course_review_full_item, LAYOUT_RVCOURSEREVIEWFULLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_course_review_simple_item, LAYOUT_RVCOURSEREVIEWSIMPLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_date_item, LAYOUT_RVDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_datetime_item, LAYOUT_RVDATETIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_day_item, LAYOUT_RVDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_external_identity_item, LAYOUT_RVEXTERNALIDENTITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_featured_course_item, LAYOUT_RVFEATUREDCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_flight_member_item, LAYOUT_RVFLIGHTMEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_form_button_item, LAYOUT_RVFORMBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_form_checkbox_item, LAYOUT_RVFORMCHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_form_checkbox_labeled_item, LAYOUT_RVFORMCHECKBOXLABELEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_form_header_item, LAYOUT_RVFORMHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_form_hyperlink_item, LAYOUT_RVFORMHYPERLINKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_form_large_button_item, LAYOUT_RVFORMLARGEBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_form_radio_item, LAYOUT_RVFORMRADIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_form_segmented_item, LAYOUT_RVFORMSEGMENTEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_gallery_item, LAYOUT_RVGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_golfer_badges, LAYOUT_RVGOLFERBADGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_golfer_item, LAYOUT_RVGOLFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_golfer_item_startlist, LAYOUT_RVGOLFERITEMSTARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_golfer_item_startlist_dummy, LAYOUT_RVGOLFERITEMSTARTLISTDUMMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_golfer_selectable_item, LAYOUT_RVGOLFERSELECTABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_gpay_button_item, LAYOUT_RVGPAYBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_hcp_history_footer, LAYOUT_RVHCPHISTORYFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_hcp_history_header, LAYOUT_RVHCPHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_hcp_history_item, LAYOUT_RVHCPHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_hcp_table_item, LAYOUT_RVHCPTABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_header_action_item, LAYOUT_RVHEADERACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_header_startlist_item, LAYOUT_RVHEADERSTARTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_header_startlist_plain_item, LAYOUT_RVHEADERSTARTLISTPLAINITEM);
    // Every put in this block has the same shape, and the block holds no logic. It just pairs each
    // R.layout field with the constant of the same name stripped of underscores, which is the
    // pairing a maintainer has to preserve when adding or renaming layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_home_csob, LAYOUT_RVHOMECSOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_home_messages_item, LAYOUT_RVHOMEMESSAGESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_home_news_item, LAYOUT_RVHOMENEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_home_prominent_item, LAYOUT_RVHOMEPROMINENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_home_res_map_item, LAYOUT_RVHOMERESMAPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_home_res_sc_map_item, LAYOUT_RVHOMERESSCMAPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_image_item, LAYOUT_RVIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_invitation_item, LAYOUT_RVINVITATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_label_value_item, LAYOUT_RVLABELVALUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_leaderboard_item, LAYOUT_RVLEADERBOARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_legacy_flight_item, LAYOUT_RVLEGACYFLIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_linechart, LAYOUT_RVLINECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_live_player_cell, LAYOUT_RVLIVEPLAYERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_live_signatureline_cell, LAYOUT_RVLIVESIGNATURELINECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_live_subtotal_cell, LAYOUT_RVLIVESUBTOTALCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_livescore_cell, LAYOUT_RVLIVESCORECELL);
    // rv_message_item and rv_messages_item go to 90 and 91 on consecutive lines. Pairing them
    // crosswise would bind each view with the other's class, or throw at the tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_message_item, LAYOUT_RVMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_messages_item, LAYOUT_RVMESSAGESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_money_eval_item, LAYOUT_RVMONEYEVALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_myres_header_item, LAYOUT_RVMYRESHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_myres_item, LAYOUT_RVMYRESITEM);
    // rv_new_home_res_map_item maps to 95, not 78, so views from the two home map layouts reach
    // different cases and binding classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_new_home_res_map_item, LAYOUT_RVNEWHOMERESMAPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_new_home_res_sc_item, LAYOUT_RVNEWHOMERESSCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_new_home_tourn_dr_item, LAYOUT_RVNEWHOMETOURNDRITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_news_item, LAYOUT_RVNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_offer_card, LAYOUT_RVOFFERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_offer_course, LAYOUT_RVOFFERCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_offer_wide, LAYOUT_RVOFFERWIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_own_hole_header, LAYOUT_RVOWNHOLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_own_hole_item, LAYOUT_RVOWNHOLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_playedgame_item, LAYOUT_RVPLAYEDGAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_popup_text_input_item, LAYOUT_RVPOPUPTEXTINPUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_radio_selector_item, LAYOUT_RVRADIOSELECTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_res_addon_item, LAYOUT_RVRESADDONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_res_addon_noimage_item, LAYOUT_RVRESADDONNOIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_res_golfer_header_item, LAYOUT_RVRESGOLFERHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_res_player_item, LAYOUT_RVRESPLAYERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_res_player_summary_item, LAYOUT_RVRESPLAYERSUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_res_summary_item, LAYOUT_RVRESSUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_scorecard_item, LAYOUT_RVSCORECARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_special_note, LAYOUT_RVSPECIALNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_startlist_reg_item, LAYOUT_RVSTARTLISTREGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_text_input_item, LAYOUT_RVTEXTINPUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_text_item, LAYOUT_RVTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_tourn_category_item, LAYOUT_RVTOURNCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_tourn_tee_item, LAYOUT_RVTOURNTEEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_tournament_item, LAYOUT_RVTOURNAMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_tournament_result_item, LAYOUT_RVTOURNAMENTRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_tournament_startlist_item, LAYOUT_RVTOURNAMENTSTARTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_two_buttons_item, LAYOUT_RVTWOBUTTONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_user_bio_item, LAYOUT_RVUSERBIOITEM);
    // This is the last of 125 puts. The table now holds one key for each LAYOUT_ constant, and no
    // other code shown writes to it after this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_wallet_card, LAYOUT_RVWALLETCARD);
  }

  /**
   * Builds the binding for a single inflated root view. The layout id is translated to a local
   * number. An unknown id returns null without looking at the view. For a known layout, the view
   * must carry a tag equal to that layout's expected string. For example, R.layout.rv_text_item
   * gives 117, case LAYOUT_RVTEXTITEM matches the tag "layout/rv_text_item_0", and the method
   * returns a new RvTextItemBindingImpl built from component and view. The component is passed
   * through unchanged to the constructor and is not read here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For any key that was never put, SparseIntArray.get gives 0. So every layout id missing from
    // the static block, including ids from other modules, arrives here as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The check comes before the tag is read, so a view from an unknown layout returns null even
    // if it has no tag. Only layouts handled here insist on a tag.
    if(localizedLayoutId > 0) {
      // The tag is typed as Object. Each case calls equals on its String literal, so a tag that is
      // not a String compares unequal and ends in that case's IllegalArgumentException rather than
      // a ClassCastException.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched against its expected string.
      // Instead of returning null, the method stops with a RuntimeException here, so the caller
      // gets an error rather than a missing binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so there is no fall-through between
      // cases. Because each of the 125 numbers the lookup can produce has a case, execution never
      // leaves the switch normally once localizedLayoutId is positive.
      switch(localizedLayoutId) {
        // Each expected tag is "layout/" followed by the resource name and "_0".
        // InnerLayoutIdLookup uses the same strings as its keys, so editing a tag literal here
        // without editing it there breaks the round trip from tag to layout id in getLayoutId.
        case  LAYOUT_DIALOGGENERATESTARTLIST: {
          if ("layout/dialog_generate_startlist_0".equals(tag)) {
            return new DialogGenerateStartlistBindingImpl(component, view);
          }
          // The message concatenates the received tag through its toString, which cannot hit null
          // here because the null case was rejected earlier. It names the layout the id pointed
          // to, not the one the tag belongs to.
          throw new IllegalArgumentException("The tag for dialog_generate_startlist is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVESCOREENTRY: {
          if ("layout/dialog_livescore_entry_0".equals(tag)) {
            return new DialogLivescoreEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_livescore_entry is invalid. Received: " + tag);
        }
        // Worked case: a view inflated from dialog_photo with the tag "layout/dialog_photo_0"
        // gives a DialogPhotoBindingImpl. If that same view were passed with
        // R.layout.dialog_livescore_entry, it would reach case 2 instead and throw, with a message
        // naming dialog_livescore_entry and quoting "layout/dialog_photo_0".
        case  LAYOUT_DIALOGPHOTO: {
          if ("layout/dialog_photo_0".equals(tag)) {
            return new DialogPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBENEFITS: {
          if ("layout/fragment_benefits_0".equals(tag)) {
            return new FragmentBenefitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_benefits is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIRDIECARD: {
          if ("layout/fragment_birdiecard_0".equals(tag)) {
            return new FragmentBirdiecardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_birdiecard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIRDIECARDHOLE: {
          if ("layout/fragment_birdiecard_hole_0".equals(tag)) {
            return new FragmentBirdiecardHoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_birdiecard_hole is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAPACITYOVERVIEW: {
          if ("layout/fragment_capacity_overview_0".equals(tag)) {
            return new FragmentCapacityOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_capacity_overview is invalid. Received: " + tag);
        }
        // The comparison is exact and case-sensitive. Any difference in letter case, a missing
        // "_0" suffix or extra whitespace in the tag makes this case throw instead of building
        // FragmentCgfBindingImpl.
        case  LAYOUT_FRAGMENTCGF: {
          if ("layout/fragment_cgf_0".equals(tag)) {
            return new FragmentCgfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cgf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITIES: {
          if ("layout/fragment_communities_0".equals(tag)) {
            return new FragmentCommunitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_communities is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYDETAIL: {
          if ("layout/fragment_community_detail_0".equals(tag)) {
            return new FragmentCommunityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSESELECTIONGATEWAY: {
          if ("layout/fragment_course_selection_gateway_0".equals(tag)) {
            return new FragmentCourseSelectionGatewayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_selection_gateway is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVINGBARCODE: {
          if ("layout/fragment_driving_barcode_0".equals(tag)) {
            return new FragmentDrivingBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driving_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVINGSUCCESS: {
          if ("layout/fragment_driving_success_0".equals(tag)) {
            return new FragmentDrivingSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driving_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITSTARTLIST: {
          if ("layout/fragment_edit_startlist_0".equals(tag)) {
            return new FragmentEditStartlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_startlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDGOLFER: {
          if ("layout/fragment_find_golfer_0".equals(tag)) {
            return new FragmentFindGolferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_golfer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVELEADERBOARD: {
          if ("layout/fragment_live_leaderboard_0".equals(tag)) {
            return new FragmentLiveLeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_leaderboard is invalid. Received: " + tag);
        }
        // Only the exact string "layout/fragment_login_0" passes here. A view tagged
        // "layout/fragment_login_gopass_0" that arrives under this layout's id is rejected,
        // because equals compares the whole string, not a prefix.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // This case needs the longer tag of the two login layouts. A view tagged for
        // fragment_login that arrives with this id throws, even though its tag is a prefix of the
        // one expected here.
        case  LAYOUT_FRAGMENTLOGINGOPASS: {
          if ("layout/fragment_login_gopass_0".equals(tag)) {
            return new FragmentLoginGopassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_gopass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGES: {
          if ("layout/fragment_messages_0".equals(tag)) {
            return new FragmentMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSDETAILWEBVIEW: {
          if ("layout/fragment_news_detail_webview_0".equals(tag)) {
            return new FragmentNewsDetailWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_detail_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERDETAIL: {
          if ("layout/fragment_offer_detail_0".equals(tag)) {
            return new FragmentOfferDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDRESET: {
          if ("layout/fragment_password_reset_0".equals(tag)) {
            return new FragmentPasswordResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRADIOSELECTOR: {
          if ("layout/fragment_radio_selector_0".equals(tag)) {
            return new FragmentRadioSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radio_selector is invalid. Received: " + tag);
        }
        // The plain recyclerview layout accepts only its own tag. The continuable and searchable
        // variants in the next two cases each need their own string and produce their own binding
        // class.
        case  LAYOUT_FRAGMENTRECYCLERVIEW: {
          if ("layout/fragment_recyclerview_0".equals(tag)) {
            return new FragmentRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLERVIEWCONTINUABLE: {
          if ("layout/fragment_recyclerview_continuable_0".equals(tag)) {
            return new FragmentRecyclerviewContinuableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recyclerview_continuable is invalid. Received: " + tag);
        }
        // The third recyclerview variant. Like the other two, it builds its binding only when the
        // id and the tag both point to the same resource.
        case  LAYOUT_FRAGMENTRECYCLERVIEWSEARCHABLE: {
          if ("layout/fragment_recyclerview_searchable_0".equals(tag)) {
            return new FragmentRecyclerviewSearchableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recyclerview_searchable is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFRESHMENTS: {
          if ("layout/fragment_refreshments_0".equals(tag)) {
            return new FragmentRefreshmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refreshments is invalid. Received: " + tag);
        }
        // The shorter res_time_selection layout is checked here. Its "2nd" sibling is the next
        // case, and the two tags differ only by "2nd" before the "_0" suffix.
        case  LAYOUT_FRAGMENTRESTIMESELECTION: {
          if ("layout/fragment_res_time_selection_0".equals(tag)) {
            return new FragmentResTimeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_res_time_selection is invalid. Received: " + tag);
        }
        // The expected tag keeps the resource name unchanged, so "2nd" appears inside it just
        // before "_0", exactly as in the matching key in InnerLayoutIdLookup.
        case  LAYOUT_FRAGMENTRESTIMESELECTION2ND: {
          if ("layout/fragment_res_time_selection2nd_0".equals(tag)) {
            return new FragmentResTimeSelection2ndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_res_time_selection2nd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOURNAMENTREGISTRATIONS: {
          if ("layout/fragment_tournament_registrations_0".equals(tag)) {
            return new FragmentTournamentRegistrationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tournament_registrations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOURNAMENTRESULTS: {
          if ("layout/fragment_tournament_results_0".equals(tag)) {
            return new FragmentTournamentResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tournament_results is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOURNAMENTSTARTLIST: {
          if ("layout/fragment_tournament_startlist_0".equals(tag)) {
            return new FragmentTournamentStartlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tournament_startlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOURNAMENTTEAMS: {
          if ("layout/fragment_tournament_teams_0".equals(tag)) {
            return new FragmentTournamentTeamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tournament_teams is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOURNAMENTS: {
          if ("layout/fragment_tournaments_0".equals(tag)) {
            return new FragmentTournamentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tournaments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new FragmentTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLETDETAIL: {
          if ("layout/fragment_wallet_detail_0".equals(tag)) {
            return new FragmentWalletDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_detail is invalid. Received: " + tag);
        }
        // The nodata_layout case follows the same rule as the rest, so a view inflated from it
        // must carry "layout/nodata_layout_0" to be bound.
        case  LAYOUT_NODATALAYOUT: {
          if ("layout/nodata_layout_0".equals(tag)) {
            return new NodataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nodata_layout is invalid. Received: " + tag);
        }
        // The rv_ cases follow the same pattern: one resource, one expected tag, one binding
        // class. Adding a row layout means copying this shape with the new names, in addition to
        // the constant, the put and the tag-table entry.
        case  LAYOUT_RVBANNERITEM: {
          if ("layout/rv_banner_item_0".equals(tag)) {
            return new RvBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVBARCHART: {
          if ("layout/rv_barchart_0".equals(tag)) {
            return new RvBarchartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_barchart is invalid. Received: " + tag);
        }
        case  LAYOUT_RVCAPACITYCOURSE: {
          if ("layout/rv_capacity_course_0".equals(tag)) {
            return new RvCapacityCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_capacity_course is invalid. Received: " + tag);
        }
        case  LAYOUT_RVCLUBITEM: {
          if ("layout/rv_club_item_0".equals(tag)) {
            return new RvClubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_club_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVCOMMUNITYLOGOITEM: {
          if ("layout/rv_community_logo_item_0".equals(tag)) {
            return new RvCommunityLogoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_community_logo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVCOURSERATINGITEM: {
          if ("layout/rv_course_rating_item_0".equals(tag)) {
            return new RvCourseRatingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_course_rating_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVCOURSEREVIEWFULLITEM: {
          if ("layout/rv_course_review_full_item_0".equals(tag)) {
            return new RvCourseReviewFullItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_course_review_full_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVCOURSEREVIEWSIMPLEITEM: {
          if ("layout/rv_course_review_simple_item_0".equals(tag)) {
            return new RvCourseReviewSimpleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_course_review_simple_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVDATEITEM: {
          if ("layout/rv_date_item_0".equals(tag)) {
            return new RvDateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_date_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVDATETIMEITEM: {
          if ("layout/rv_datetime_item_0".equals(tag)) {
            return new RvDatetimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_datetime_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVDAYITEM: {
          if ("layout/rv_day_item_0".equals(tag)) {
            return new RvDayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_day_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVEXTERNALIDENTITYITEM: {
          if ("layout/rv_external_identity_item_0".equals(tag)) {
            return new RvExternalIdentityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_external_identity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVFEATUREDCOURSEITEM: {
          if ("layout/rv_featured_course_item_0".equals(tag)) {
            return new RvFeaturedCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_featured_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVFLIGHTMEMBERITEM: {
          if ("layout/rv_flight_member_item_0".equals(tag)) {
            return new RvFlightMemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_flight_member_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVFORMBUTTONITEM: {
          if ("layout/rv_form_button_item_0".equals(tag)) {
            return new RvFormButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_form_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVFORMCHECKBOXITEM: {
          if ("layout/rv_form_checkbox_item_0".equals(tag)) {
            return new RvFormCheckboxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_form_checkbox_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVFORMCHECKBOXLABELEDITEM: {
          if ("layout/rv_form_checkbox_labeled_item_0".equals(tag)) {
            return new RvFormCheckboxLabeledItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_form_checkbox_labeled_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVFORMHEADERITEM: {
          if ("layout/rv_form_header_item_0".equals(tag)) {
            return new RvFormHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_form_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVFORMHYPERLINKITEM: {
          if ("layout/rv_form_hyperlink_item_0".equals(tag)) {
            return new RvFormHyperlinkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_form_hyperlink_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVFORMLARGEBUTTONITEM: {
          if ("layout/rv_form_large_button_item_0".equals(tag)) {
            return new RvFormLargeButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_form_large_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVFORMRADIOITEM: {
          if ("layout/rv_form_radio_item_0".equals(tag)) {
            return new RvFormRadioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_form_radio_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVFORMSEGMENTEDITEM: {
          if ("layout/rv_form_segmented_item_0".equals(tag)) {
            return new RvFormSegmentedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_form_segmented_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVGALLERYITEM: {
          if ("layout/rv_gallery_item_0".equals(tag)) {
            return new RvGalleryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_gallery_item is invalid. Received: " + tag);
        }
        // rv_golfer_badges is a separate layout from the golfer item layouts below. Its tag and
        // binding class share only the "golfer" part of the name with them.
        case  LAYOUT_RVGOLFERBADGES: {
          if ("layout/rv_golfer_badges_0".equals(tag)) {
            return new RvGolferBadgesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_golfer_badges is invalid. Received: " + tag);
        }
        case  LAYOUT_RVGOLFERITEM: {
          if ("layout/rv_golfer_item_0".equals(tag)) {
            return new RvGolferItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_golfer_item is invalid. Received: " + tag);
        }
        // The startlist golfer row and its "_dummy" variant in the next case are distinct. A tag
        // ending in "startlist_dummy_0" does not equal this literal, so a dummy view sent with
        // this id throws.
        case  LAYOUT_RVGOLFERITEMSTARTLIST: {
          if ("layout/rv_golfer_item_startlist_0".equals(tag)) {
            return new RvGolferItemStartlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_golfer_item_startlist is invalid. Received: " + tag);
        }
        // This case accepts only the dummy variant's tag and builds
        // RvGolferItemStartlistDummyBindingImpl, never the plain startlist binding.
        case  LAYOUT_RVGOLFERITEMSTARTLISTDUMMY: {
          if ("layout/rv_golfer_item_startlist_dummy_0".equals(tag)) {
            return new RvGolferItemStartlistDummyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_golfer_item_startlist_dummy is invalid. Received: " + tag);
        }
        case  LAYOUT_RVGOLFERSELECTABLEITEM: {
          if ("layout/rv_golfer_selectable_item_0".equals(tag)) {
            return new RvGolferSelectableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_golfer_selectable_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVGPAYBUTTONITEM: {
          if ("layout/rv_gpay_button_item_0".equals(tag)) {
            return new RvGpayButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_gpay_button_item is invalid. Received: " + tag);
        }
        // The footer, header and item of the hcp history each have their own case. A view has to
        // be passed with the id of the layout it was inflated from, or the tag check here will
        // reject it.
        case  LAYOUT_RVHCPHISTORYFOOTER: {
          if ("layout/rv_hcp_history_footer_0".equals(tag)) {
            return new RvHcpHistoryFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_hcp_history_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_RVHCPHISTORYHEADER: {
          if ("layout/rv_hcp_history_header_0".equals(tag)) {
            return new RvHcpHistoryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_hcp_history_header is invalid. Received: " + tag);
        }
        case  LAYOUT_RVHCPHISTORYITEM: {
          if ("layout/rv_hcp_history_item_0".equals(tag)) {
            return new RvHcpHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_hcp_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVHCPTABLEITEM: {
          if ("layout/rv_hcp_table_item_0".equals(tag)) {
            return new RvHcpTableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_hcp_table_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVHEADERACTIONITEM: {
          if ("layout/rv_header_action_item_0".equals(tag)) {
            return new RvHeaderActionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_header_action_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVHEADERSTARTLISTITEM: {
          if ("layout/rv_header_startlist_item_0".equals(tag)) {
            return new RvHeaderStartlistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_header_startlist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVHEADERSTARTLISTPLAINITEM: {
          if ("layout/rv_header_startlist_plain_item_0".equals(tag)) {
            return new RvHeaderStartlistPlainItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_header_startlist_plain_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVHOMECSOB: {
          if ("layout/rv_home_csob_0".equals(tag)) {
            return new RvHomeCsobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_home_csob is invalid. Received: " + tag);
        }
        case  LAYOUT_RVHOMEMESSAGESITEM: {
          if ("layout/rv_home_messages_item_0".equals(tag)) {
            return new RvHomeMessagesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_home_messages_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVHOMENEWSITEM: {
          if ("layout/rv_home_news_item_0".equals(tag)) {
            return new RvHomeNewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_home_news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVHOMEPROMINENTITEM: {
          if ("layout/rv_home_prominent_item_0".equals(tag)) {
            return new RvHomeProminentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_home_prominent_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVHOMERESMAPITEM: {
          if ("layout/rv_home_res_map_item_0".equals(tag)) {
            return new RvHomeResMapItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_home_res_map_item is invalid. Received: " + tag);
        }
        // This tag differs from the rv_home_res_map_item case above only by "sc_" in the middle.
        // The comparison sees the whole string, so the two layouts cannot be confused through this
        // method.
        case  LAYOUT_RVHOMERESSCMAPITEM: {
          if ("layout/rv_home_res_sc_map_item_0".equals(tag)) {
            return new RvHomeResScMapItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_home_res_sc_map_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVIMAGEITEM: {
          if ("layout/rv_image_item_0".equals(tag)) {
            return new RvImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVINVITATIONITEM: {
          if ("layout/rv_invitation_item_0".equals(tag)) {
            return new RvInvitationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_invitation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVLABELVALUEITEM: {
          if ("layout/rv_label_value_item_0".equals(tag)) {
            return new RvLabelValueItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_label_value_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVLEADERBOARDITEM: {
          if ("layout/rv_leaderboard_item_0".equals(tag)) {
            return new RvLeaderboardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_leaderboard_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVLEGACYFLIGHTITEM: {
          if ("layout/rv_legacy_flight_item_0".equals(tag)) {
            return new RvLegacyFlightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_legacy_flight_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVLINECHART: {
          if ("layout/rv_linechart_0".equals(tag)) {
            return new RvLinechartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_linechart is invalid. Received: " + tag);
        }
        case  LAYOUT_RVLIVEPLAYERCELL: {
          if ("layout/rv_live_player_cell_0".equals(tag)) {
            return new RvLivePlayerCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_live_player_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_RVLIVESIGNATURELINECELL: {
          if ("layout/rv_live_signatureline_cell_0".equals(tag)) {
            return new RvLiveSignaturelineCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_live_signatureline_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_RVLIVESUBTOTALCELL: {
          if ("layout/rv_live_subtotal_cell_0".equals(tag)) {
            return new RvLiveSubtotalCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_live_subtotal_cell is invalid. Received: " + tag);
        }
        // The livescore cell comes after the three live_ cells in the switch for the same sorting
        // reason as the constants. Its order in the switch has no effect, since a switch jumps
        // straight to the matching case.
        case  LAYOUT_RVLIVESCORECELL: {
          if ("layout/rv_livescore_cell_0".equals(tag)) {
            return new RvLivescoreCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_livescore_cell is invalid. Received: " + tag);
        }
        // rv_message_item and rv_messages_item (the next case) each accept only their own tag. A
        // view from one passed with the other's id throws rather than binding to the wrong class.
        case  LAYOUT_RVMESSAGEITEM: {
          if ("layout/rv_message_item_0".equals(tag)) {
            return new RvMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_message_item is invalid. Received: " + tag);
        }
        // The plural messages row builds RvMessagesItemBindingImpl, and its tag has the extra "s"
        // that the previous case lacks.
        case  LAYOUT_RVMESSAGESITEM: {
          if ("layout/rv_messages_item_0".equals(tag)) {
            return new RvMessagesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_messages_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVMONEYEVALITEM: {
          if ("layout/rv_money_eval_item_0".equals(tag)) {
            return new RvMoneyEvalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_money_eval_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVMYRESHEADERITEM: {
          if ("layout/rv_myres_header_item_0".equals(tag)) {
            return new RvMyresHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_myres_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVMYRESITEM: {
          if ("layout/rv_myres_item_0".equals(tag)) {
            return new RvMyresItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_myres_item is invalid. Received: " + tag);
        }
        // The three new_home cases build different binding classes from the home_res cases earlier
        // in the switch, even where the resource names share words.
        case  LAYOUT_RVNEWHOMERESMAPITEM: {
          if ("layout/rv_new_home_res_map_item_0".equals(tag)) {
            return new RvNewHomeResMapItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_new_home_res_map_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVNEWHOMERESSCITEM: {
          if ("layout/rv_new_home_res_sc_item_0".equals(tag)) {
            return new RvNewHomeResScItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_new_home_res_sc_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVNEWHOMETOURNDRITEM: {
          if ("layout/rv_new_home_tourn_dr_item_0".equals(tag)) {
            return new RvNewHomeTournDrItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_new_home_tourn_dr_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVNEWSITEM: {
          if ("layout/rv_news_item_0".equals(tag)) {
            return new RvNewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVOFFERCARD: {
          if ("layout/rv_offer_card_0".equals(tag)) {
            return new RvOfferCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_offer_card is invalid. Received: " + tag);
        }
        case  LAYOUT_RVOFFERCOURSE: {
          if ("layout/rv_offer_course_0".equals(tag)) {
            return new RvOfferCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_offer_course is invalid. Received: " + tag);
        }
        case  LAYOUT_RVOFFERWIDE: {
          if ("layout/rv_offer_wide_0".equals(tag)) {
            return new RvOfferWideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_offer_wide is invalid. Received: " + tag);
        }
        case  LAYOUT_RVOWNHOLEHEADER: {
          if ("layout/rv_own_hole_header_0".equals(tag)) {
            return new RvOwnHoleHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_own_hole_header is invalid. Received: " + tag);
        }
        case  LAYOUT_RVOWNHOLEITEM: {
          if ("layout/rv_own_hole_item_0".equals(tag)) {
            return new RvOwnHoleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_own_hole_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVPLAYEDGAMEITEM: {
          if ("layout/rv_playedgame_item_0".equals(tag)) {
            return new RvPlayedgameItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_playedgame_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVPOPUPTEXTINPUTITEM: {
          if ("layout/rv_popup_text_input_item_0".equals(tag)) {
            return new RvPopupTextInputItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_popup_text_input_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVRADIOSELECTORITEM: {
          if ("layout/rv_radio_selector_item_0".equals(tag)) {
            return new RvRadioSelectorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_radio_selector_item is invalid. Received: " + tag);
        }
        // The addon row and the noimage variant in the next case are separate layouts. A view
        // tagged "layout/rv_res_addon_noimage_item_0" fails this exact comparison.
        case  LAYOUT_RVRESADDONITEM: {
          if ("layout/rv_res_addon_item_0".equals(tag)) {
            return new RvResAddonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_res_addon_item is invalid. Received: " + tag);
        }
        // This case builds RvResAddonNoimageItemBindingImpl only for the noimage tag. The plain
        // addon tag is rejected here.
        case  LAYOUT_RVRESADDONNOIMAGEITEM: {
          if ("layout/rv_res_addon_noimage_item_0".equals(tag)) {
            return new RvResAddonNoimageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_res_addon_noimage_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVRESGOLFERHEADERITEM: {
          if ("layout/rv_res_golfer_header_item_0".equals(tag)) {
            return new RvResGolferHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_res_golfer_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVRESPLAYERITEM: {
          if ("layout/rv_res_player_item_0".equals(tag)) {
            return new RvResPlayerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_res_player_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVRESPLAYERSUMMARYITEM: {
          if ("layout/rv_res_player_summary_item_0".equals(tag)) {
            return new RvResPlayerSummaryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_res_player_summary_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVRESSUMMARYITEM: {
          if ("layout/rv_res_summary_item_0".equals(tag)) {
            return new RvResSummaryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_res_summary_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVSCORECARDITEM: {
          if ("layout/rv_scorecard_item_0".equals(tag)) {
            return new RvScorecardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_scorecard_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVSPECIALNOTE: {
          if ("layout/rv_special_note_0".equals(tag)) {
            return new RvSpecialNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_special_note is invalid. Received: " + tag);
        }
        case  LAYOUT_RVSTARTLISTREGITEM: {
          if ("layout/rv_startlist_reg_item_0".equals(tag)) {
            return new RvStartlistRegItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_startlist_reg_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVTEXTINPUTITEM: {
          if ("layout/rv_text_input_item_0".equals(tag)) {
            return new RvTextInputItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_text_input_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVTEXTITEM: {
          if ("layout/rv_text_item_0".equals(tag)) {
            return new RvTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_text_item is invalid. Received: " + tag);
        }
        // The two tourn_ cases come before the tournament_ cases for the same underscore-sorting
        // reason as their constants. The order is cosmetic inside a switch.
        case  LAYOUT_RVTOURNCATEGORYITEM: {
          if ("layout/rv_tourn_category_item_0".equals(tag)) {
            return new RvTournCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_tourn_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVTOURNTEEITEM: {
          if ("layout/rv_tourn_tee_item_0".equals(tag)) {
            return new RvTournTeeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_tourn_tee_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVTOURNAMENTITEM: {
          if ("layout/rv_tournament_item_0".equals(tag)) {
            return new RvTournamentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_tournament_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVTOURNAMENTRESULTITEM: {
          if ("layout/rv_tournament_result_item_0".equals(tag)) {
            return new RvTournamentResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_tournament_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVTOURNAMENTSTARTLISTITEM: {
          if ("layout/rv_tournament_startlist_item_0".equals(tag)) {
            return new RvTournamentStartlistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_tournament_startlist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVTWOBUTTONSITEM: {
          if ("layout/rv_two_buttons_item_0".equals(tag)) {
            return new RvTwoButtonsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_two_buttons_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVUSERBIOITEM: {
          if ("layout/rv_user_bio_item_0".equals(tag)) {
            return new RvUserBioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_user_bio_item is invalid. Received: " + tag);
        }
        // This is the last case, for local number 125. Every number the lookup can produce has now
        // been covered, which is why the code after the switch is reached only through the zero
        // path.
        case  LAYOUT_RVWALLETCARD: {
          if ("layout/rv_wallet_card_0".equals(tag)) {
            return new RvWalletCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_wallet_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, for a layout id with no put in the static
    // block. The view and its tag are never examined on this path.
    return null;
  }

  /**
   * Multi-view variant, which receives the views as an array. A null or empty array gives null.
   * For a known layout, the first view must carry a tag, or a RuntimeException is thrown. Beyond
   * that check, every path returns null, because this method has no switch and builds no binding
   * for any of the 125 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on a null or empty array is what lets views[0] be read below without an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view method. An unknown id skips the tag check
    // entirely and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. The other views in the array are never examined by
      // this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The message and exception type match the single-view method, so a missing tag on a known
        // layout fails the same way through either entry point.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts whose first view is tagged. In either
    // case, no binding object is created here.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder. A tag string gives back the R.layout id whose case
   * expects that string. For example, "layout/rv_text_item_0" gives R.layout.rv_text_item, while
   * "layout/rv_text_item" without the suffix, or any other string not listed, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value any unknown tag gets, so callers can treat both cases
    // alike.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class and runs its
    // static block. Later calls read the already filled map, which no code shown changes
    // afterwards.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only for a non-null result. 0 is never a valid Android resource id, so it
    // cannot be confused with a real layout returned by the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name. Ids 0 to 61 map to the names in
   * InnerBrLookup, so for example 24 gives "item" and 61 gives "viewModel". Any other value, such
   * as 62 or a negative number, gives null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, so the name table is built only when a conversion
    // is actually requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // There is no fallback. A null for an unknown id is passed straight to the caller.
    return tmpVal;
  }

  /**
   * Returns the mappers this one lists as dependencies. Each call builds a new single-element list
   * holding a new instance of the androidx base adapters mapper. This class never calls that
   * mapper itself; it only hands it to whoever asked.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 fits the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class is written with its full package name, because its simple name,
    // DataBinderMapperImpl, is the same as this class's name and would otherwise refer to this
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list is a fresh ArrayList, so the caller can modify it without affecting later calls.
    return result;
  }

  /**
   * Holder for the id-to-name table. As a nested class, it is initialized only when
   * convertBrIdToString first reads sKeys, so code that never converts ids never fills this array.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 62 matches the entries, keys 0 to 61 with no gaps, so the array holds
     * exactly one name per id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(62);

    static {
      // Id 0 holds "_all". The other names follow in sorted order from 1, where uppercase letters
      // sort before lowercase and an underscore sorts after uppercase but before lowercase.
      sKeys.put(0, "_all");
      sKeys.put(1, "amount");
      sKeys.put(2, "banner");
      sKeys.put(3, "clickable");
      sKeys.put(4, "club");
      sKeys.put(5, "currency");
      sKeys.put(6, "editMode");
      sKeys.put(7, "expanded");
      // Ids are assigned by position in the sorted name list. Inserting a name such as "field"
      // would shift every id after it, and anything relying on a particular number for "fake" or
      // later names would then see a different name.
      sKeys.put(8, "fake");
      sKeys.put(9, "favorite");
      sKeys.put(10, "flight");
      // golfer1 to golfer4 take the consecutive ids 11 to 14, because the digit suffixes sort in
      // numeric order when each is a single character.
      sKeys.put(11, "golfer1");
      sKeys.put(12, "golfer2");
      sKeys.put(13, "golfer3");
      sKeys.put(14, "golfer4");
      sKeys.put(15, "hcp");
      sKeys.put(16, "holeData");
      sKeys.put(17, "image");
      sKeys.put(18, "intl");
      // is1Editable to is4Editable take 19 to 22, and isLegacy follows at 23, because the digits
      // after "is" sort before the "L" in "isLegacy".
      sKeys.put(19, "is1Editable");
      sKeys.put(20, "is2Editable");
      sKeys.put(21, "is3Editable");
      sKeys.put(22, "is4Editable");
      sKeys.put(23, "isLegacy");
      sKeys.put(24, "item");
      sKeys.put(25, "items");
      sKeys.put(26, "label");
      sKeys.put(27, "memberNumber");
      sKeys.put(28, "model");
      // myParSubTotal (29) comes before myParTotal (30), because "S" sorts before "T". The same
      // rule orders parSubTotal and parTotal at 34 and 35.
      sKeys.put(29, "myParSubTotal");
      sKeys.put(30, "myParTotal");
      sKeys.put(31, "name");
      sKeys.put(32, "nettoMode");
      sKeys.put(33, "nine");
      sKeys.put(34, "parSubTotal");
      sKeys.put(35, "parTotal");
      sKeys.put(36, "player");
      sKeys.put(37, "price");
      // result1 to result4 take 38 to 41, matching golfer1 to golfer4 at 11 to 14 in shape, though
      // the shown code never links the two ranges.
      sKeys.put(38, "result1");
      sKeys.put(39, "result2");
      sKeys.put(40, "result3");
      sKeys.put(41, "result4");
      sKeys.put(42, "round");
      sKeys.put(43, "rounds");
      sKeys.put(44, "secondLine");
      sKeys.put(45, "selected");
      sKeys.put(46, "selectedDiscount");
      sKeys.put(47, "skinsMode");
      // skinsMode (47) sorts before skinsMultiplication (48), because the capital "M" in both is
      // followed by "o" in one and "u" in the other.
      sKeys.put(48, "skinsMultiplication");
      sKeys.put(49, "spannable");
      sKeys.put(50, "stableSubTotal");
      // stableSubTotal and stableTotal (50, 51), and strokesSubTotal and strokesTotal (52, 53),
      // follow the same SubTotal-before-Total ordering as the par pairs.
      sKeys.put(51, "stableTotal");
      sKeys.put(52, "strokesSubTotal");
      sKeys.put(53, "strokesTotal");
      sKeys.put(54, "text");
      sKeys.put(55, "textAccept");
      sKeys.put(56, "textRefuse");
      sKeys.put(57, "title");
      sKeys.put(58, "unread");
      sKeys.put(59, "url");
      sKeys.put(60, "value");
      // viewModel is the last name and has the highest key, 61. An id of 62 or above finds no
      // entry and gives null from convertBrIdToString.
      sKeys.put(61, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout-id table used by getLayoutId. It is initialized on the first
   * lookup with a non-null tag. Its keys must equal the literals in getDataBinder character for
   * character, and each value must be the R.layout id whose case checks that literal.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 125 matches the number of entries put below. For a HashMap it is only a
     * sizing hint, so adding more entries still works by resizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(125);

    static {
      // Each key has the form "layout/" plus the resource name plus "_0". A mismatch between a key
      // here and the literal in the switch would make getLayoutId return 0 for a tag that
      // getDataBinder accepts, or the reverse.
      sKeys.put("layout/dialog_generate_startlist_0", R.layout.dialog_generate_startlist);
      sKeys.put("layout/dialog_livescore_entry_0", R.layout.dialog_livescore_entry);
      sKeys.put("layout/dialog_photo_0", R.layout.dialog_photo);
      sKeys.put("layout/fragment_benefits_0", R.layout.fragment_benefits);
      sKeys.put("layout/fragment_birdiecard_0", R.layout.fragment_birdiecard);
      sKeys.put("layout/fragment_birdiecard_hole_0", R.layout.fragment_birdiecard_hole);
      sKeys.put("layout/fragment_capacity_overview_0", R.layout.fragment_capacity_overview);
      sKeys.put("layout/fragment_cgf_0", R.layout.fragment_cgf);
      sKeys.put("layout/fragment_communities_0", R.layout.fragment_communities);
      sKeys.put("layout/fragment_community_detail_0", R.layout.fragment_community_detail);
      sKeys.put("layout/fragment_course_selection_gateway_0", R.layout.fragment_course_selection_gateway);
      sKeys.put("layout/fragment_driving_barcode_0", R.layout.fragment_driving_barcode);
      sKeys.put("layout/fragment_driving_success_0", R.layout.fragment_driving_success);
      sKeys.put("layout/fragment_edit_startlist_0", R.layout.fragment_edit_startlist);
      sKeys.put("layout/fragment_find_golfer_0", R.layout.fragment_find_golfer);
      sKeys.put("layout/fragment_live_leaderboard_0", R.layout.fragment_live_leaderboard);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_gopass_0", R.layout.fragment_login_gopass);
      sKeys.put("layout/fragment_messages_0", R.layout.fragment_messages);
      // The key keeps every underscore from the resource name, so "fragment_news_detail_webview"
      // appears unchanged between "layout/" and "_0".
      sKeys.put("layout/fragment_news_detail_webview_0", R.layout.fragment_news_detail_webview);
      sKeys.put("layout/fragment_offer_detail_0", R.layout.fragment_offer_detail);
      sKeys.put("layout/fragment_password_reset_0", R.layout.fragment_password_reset);
      sKeys.put("layout/fragment_radio_selector_0", R.layout.fragment_radio_selector);
      sKeys.put("layout/fragment_recyclerview_0", R.layout.fragment_recyclerview);
      sKeys.put("layout/fragment_recyclerview_continuable_0", R.layout.fragment_recyclerview_continuable);
      sKeys.put("layout/fragment_recyclerview_searchable_0", R.layout.fragment_recyclerview_searchable);
      sKeys.put("layout/fragment_refreshments_0", R.layout.fragment_refreshments);
      sKeys.put("layout/fragment_res_time_selection_0", R.layout.fragment_res_time_selection);
      // The key for the second res_time_selection layout ends in "2nd_0". It maps to the 2nd
      // resource, not to fragment_res_time_selection on the line above.
      sKeys.put("layout/fragment_res_time_selection2nd_0", R.layout.fragment_res_time_selection2nd);
      sKeys.put("layout/fragment_tournament_registrations_0", R.layout.fragment_tournament_registrations);
      sKeys.put("layout/fragment_tournament_results_0", R.layout.fragment_tournament_results);
      sKeys.put("layout/fragment_tournament_startlist_0", R.layout.fragment_tournament_startlist);
      sKeys.put("layout/fragment_tournament_teams_0", R.layout.fragment_tournament_teams);
      sKeys.put("layout/fragment_tournaments_0", R.layout.fragment_tournaments);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_wallet_detail_0", R.layout.fragment_wallet_detail);
      // nodata_layout already ends in "layout", so its key reads "layout/nodata_layout_0". The
      // repeated word is part of the resource name, not a second prefix.
      sKeys.put("layout/nodata_layout_0", R.layout.nodata_layout);
      sKeys.put("layout/rv_banner_item_0", R.layout.rv_banner_item);
      sKeys.put("layout/rv_barchart_0", R.layout.rv_barchart);
      sKeys.put("layout/rv_capacity_course_0", R.layout.rv_capacity_course);
      sKeys.put("layout/rv_club_item_0", R.layout.rv_club_item);
      sKeys.put("layout/rv_community_logo_item_0", R.layout.rv_community_logo_item);
      sKeys.put("layout/rv_course_rating_item_0", R.layout.rv_course_rating_item);
      sKeys.put("layout/rv_course_review_full_item_0", R.layout.rv_course_review_full_item);
      sKeys.put("layout/rv_course_review_simple_item_0", R.layout.rv_course_review_simple_item);
      sKeys.put("layout/rv_date_item_0", R.layout.rv_date_item);
      sKeys.put("layout/rv_datetime_item_0", R.layout.rv_datetime_item);
      sKeys.put("layout/rv_day_item_0", R.layout.rv_day_item);
      sKeys.put("layout/rv_external_identity_item_0", R.layout.rv_external_identity_item);
      sKeys.put("layout/rv_featured_course_item_0", R.layout.rv_featured_course_item);
      sKeys.put("layout/rv_flight_member_item_0", R.layout.rv_flight_member_item);
      sKeys.put("layout/rv_form_button_item_0", R.layout.rv_form_button_item);
      sKeys.put("layout/rv_form_checkbox_item_0", R.layout.rv_form_checkbox_item);
      sKeys.put("layout/rv_form_checkbox_labeled_item_0", R.layout.rv_form_checkbox_labeled_item);
      sKeys.put("layout/rv_form_header_item_0", R.layout.rv_form_header_item);
      sKeys.put("layout/rv_form_hyperlink_item_0", R.layout.rv_form_hyperlink_item);
      sKeys.put("layout/rv_form_large_button_item_0", R.layout.rv_form_large_button_item);
      sKeys.put("layout/rv_form_radio_item_0", R.layout.rv_form_radio_item);
      sKeys.put("layout/rv_form_segmented_item_0", R.layout.rv_form_segmented_item);
      sKeys.put("layout/rv_gallery_item_0", R.layout.rv_gallery_item);
      sKeys.put("layout/rv_golfer_badges_0", R.layout.rv_golfer_badges);
      sKeys.put("layout/rv_golfer_item_0", R.layout.rv_golfer_item);
      sKeys.put("layout/rv_golfer_item_startlist_0", R.layout.rv_golfer_item_startlist);
      // The dummy variant's key maps to its own resource. A tag of
      // "layout/rv_golfer_item_startlist_0" finds the non-dummy entry on the previous line
      // instead.
      sKeys.put("layout/rv_golfer_item_startlist_dummy_0", R.layout.rv_golfer_item_startlist_dummy);
      sKeys.put("layout/rv_golfer_selectable_item_0", R.layout.rv_golfer_selectable_item);
      sKeys.put("layout/rv_gpay_button_item_0", R.layout.rv_gpay_button_item);
      sKeys.put("layout/rv_hcp_history_footer_0", R.layout.rv_hcp_history_footer);
      sKeys.put("layout/rv_hcp_history_header_0", R.layout.rv_hcp_history_header);
      sKeys.put("layout/rv_hcp_history_item_0", R.layout.rv_hcp_history_item);
      sKeys.put("layout/rv_hcp_table_item_0", R.layout.rv_hcp_table_item);
      sKeys.put("layout/rv_header_action_item_0", R.layout.rv_header_action_item);
      sKeys.put("layout/rv_header_startlist_item_0", R.layout.rv_header_startlist_item);
      sKeys.put("layout/rv_header_startlist_plain_item_0", R.layout.rv_header_startlist_plain_item);
      sKeys.put("layout/rv_home_csob_0", R.layout.rv_home_csob);
      sKeys.put("layout/rv_home_messages_item_0", R.layout.rv_home_messages_item);
      sKeys.put("layout/rv_home_news_item_0", R.layout.rv_home_news_item);
      sKeys.put("layout/rv_home_prominent_item_0", R.layout.rv_home_prominent_item);
      sKeys.put("layout/rv_home_res_map_item_0", R.layout.rv_home_res_map_item);
      sKeys.put("layout/rv_home_res_sc_map_item_0", R.layout.rv_home_res_sc_map_item);
      sKeys.put("layout/rv_image_item_0", R.layout.rv_image_item);
      sKeys.put("layout/rv_invitation_item_0", R.layout.rv_invitation_item);
      sKeys.put("layout/rv_label_value_item_0", R.layout.rv_label_value_item);
      sKeys.put("layout/rv_leaderboard_item_0", R.layout.rv_leaderboard_item);
      sKeys.put("layout/rv_legacy_flight_item_0", R.layout.rv_legacy_flight_item);
      sKeys.put("layout/rv_linechart_0", R.layout.rv_linechart);
      sKeys.put("layout/rv_live_player_cell_0", R.layout.rv_live_player_cell);
      sKeys.put("layout/rv_live_signatureline_cell_0", R.layout.rv_live_signatureline_cell);
      sKeys.put("layout/rv_live_subtotal_cell_0", R.layout.rv_live_subtotal_cell);
      sKeys.put("layout/rv_livescore_cell_0", R.layout.rv_livescore_cell);
      // rv_message_item and rv_messages_item have separate keys and values here, mirroring their
      // separate cases in getDataBinder.
      sKeys.put("layout/rv_message_item_0", R.layout.rv_message_item);
      sKeys.put("layout/rv_messages_item_0", R.layout.rv_messages_item);
      sKeys.put("layout/rv_money_eval_item_0", R.layout.rv_money_eval_item);
      sKeys.put("layout/rv_myres_header_item_0", R.layout.rv_myres_header_item);
      sKeys.put("layout/rv_myres_item_0", R.layout.rv_myres_item);
      // The two new_home map and sc keys map to resources distinct from the home_res keys earlier
      // in the table, which keeps getLayoutId consistent with the separate switch cases.
      sKeys.put("layout/rv_new_home_res_map_item_0", R.layout.rv_new_home_res_map_item);
      sKeys.put("layout/rv_new_home_res_sc_item_0", R.layout.rv_new_home_res_sc_item);
      sKeys.put("layout/rv_new_home_tourn_dr_item_0", R.layout.rv_new_home_tourn_dr_item);
      sKeys.put("layout/rv_news_item_0", R.layout.rv_news_item);
      sKeys.put("layout/rv_offer_card_0", R.layout.rv_offer_card);
      sKeys.put("layout/rv_offer_course_0", R.layout.rv_offer_course);
      sKeys.put("layout/rv_offer_wide_0", R.layout.rv_offer_wide);
      sKeys.put("layout/rv_own_hole_header_0", R.layout.rv_own_hole_header);
      sKeys.put("layout/rv_own_hole_item_0", R.layout.rv_own_hole_item);
      sKeys.put("layout/rv_playedgame_item_0", R.layout.rv_playedgame_item);
      sKeys.put("layout/rv_popup_text_input_item_0", R.layout.rv_popup_text_input_item);
      sKeys.put("layout/rv_radio_selector_item_0", R.layout.rv_radio_selector_item);
      sKeys.put("layout/rv_res_addon_item_0", R.layout.rv_res_addon_item);
      // The noimage addon key maps to its own layout id. HashMap keys are compared with equals, so
      // the shared "rv_res_addon_" prefix with the previous key has no effect.
      sKeys.put("layout/rv_res_addon_noimage_item_0", R.layout.rv_res_addon_noimage_item);
      sKeys.put("layout/rv_res_golfer_header_item_0", R.layout.rv_res_golfer_header_item);
      sKeys.put("layout/rv_res_player_item_0", R.layout.rv_res_player_item);
      sKeys.put("layout/rv_res_player_summary_item_0", R.layout.rv_res_player_summary_item);
      sKeys.put("layout/rv_res_summary_item_0", R.layout.rv_res_summary_item);
      sKeys.put("layout/rv_scorecard_item_0", R.layout.rv_scorecard_item);
      sKeys.put("layout/rv_special_note_0", R.layout.rv_special_note);
      sKeys.put("layout/rv_startlist_reg_item_0", R.layout.rv_startlist_reg_item);
      sKeys.put("layout/rv_text_input_item_0", R.layout.rv_text_input_item);
      sKeys.put("layout/rv_text_item_0", R.layout.rv_text_item);
      sKeys.put("layout/rv_tourn_category_item_0", R.layout.rv_tourn_category_item);
      sKeys.put("layout/rv_tourn_tee_item_0", R.layout.rv_tourn_tee_item);
      sKeys.put("layout/rv_tournament_item_0", R.layout.rv_tournament_item);
      sKeys.put("layout/rv_tournament_result_item_0", R.layout.rv_tournament_result_item);
      sKeys.put("layout/rv_tournament_startlist_item_0", R.layout.rv_tournament_startlist_item);
      sKeys.put("layout/rv_two_buttons_item_0", R.layout.rv_two_buttons_item);
      sKeys.put("layout/rv_user_bio_item_0", R.layout.rv_user_bio_item);
      // This is the last of 125 entries. The map now holds one tag for each LAYOUT_ constant, the
      // same set of layouts that INTERNAL_LAYOUT_ID_LOOKUP and the switch cover.
      sKeys.put("layout/rv_wallet_card_0", R.layout.rv_wallet_card);
    }
  }
}
