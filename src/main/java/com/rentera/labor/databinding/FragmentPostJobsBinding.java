/*
 * Binds the fragment_post_jobs layout to an object of typed view references, so callers can read
 * the form inputs and wire up the views without their own lookups. The inflate methods create the
 * layout and pass its root to bind, and bind also accepts a root inflated elsewhere. bind resolves
 * 39 child views by id in a fixed order: the button, then the 21 EditTexts, the three
 * LinearLayouts, the RecyclerView and the 13 TextViews. It throws at the first id it cannot find.
 * The result holds only these references and adds no listeners, adapters or text.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;

public final class FragmentPostJobsBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot. bind casts whatever view it is given to
   * LinearLayout, so the root element must stay a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a Button or a subclass of Button in the layout, because any other class under this id
   * fails the cast in bind. No click listener is attached here.
   */
  @NonNull
  public final Button buttonSubmit;

  /**
   * First of 21 EditText fields, declared in name order. Each one is filled from R.id with the
   * same name, so renaming an id in the layout stops this class from compiling until its lookup
   * changes too.
   */
  @NonNull
  public final EditText editAMedical;

  @NonNull
  public final EditText editAccommodation;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editAge;

  @NonNull
  public final EditText editClothing;

  @NonNull
  public final EditText editEthnic;

  @NonNull
  public final EditText editFactoryWorkers;

  @NonNull
  public final EditText editInsurance;

  @NonNull
  public final EditText editInterviewWith;

  @NonNull
  public final EditText editLeaveRequest;

  @NonNull
  public final EditText editLevelEducation;

  @NonNull
  public final EditText editNeedKnowOther;

  @NonNull
  public final EditText editRecruitmentOther;

  @NonNull
  public final EditText editSex;

  @NonNull
  public final EditText editTimeRequire;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final EditText editWordClass;

  @NonNull
  public final EditText editWorkClothesCost;

  @NonNull
  public final EditText editWorkContent;

  @NonNull
  public final EditText editWorkEnvironment;

  @NonNull
  public final EditText editWorkOther;

  /**
   * Bound only as plain LinearLayouts. This class sets no visibility, click listener or children
   * on them.
   */
  @NonNull
  public final LinearLayout linearCycle;

  @NonNull
  public final LinearLayout linearLookEg;

  @NonNull
  public final LinearLayout linearSalaryPrice;

  /**
   * A plain RecyclerView reference. The binding sets no adapter or layout manager, so the caller
   * must set both before any item is drawn.
   */
  @NonNull
  public final RecyclerView recyclerViewImage;

  /**
   * First of 13 TextViews. EditText and Button both extend TextView, so a layout that turned one
   * of these into an EditText would still pass the cast, but the reverse change would not.
   */
  @NonNull
  public final TextView textCity;

  @NonNull
  public final TextView textFactoryWorkersTip;

  @NonNull
  public final TextView textJobsLabel;

  @NonNull
  public final TextView textPayZhouqi;

  @NonNull
  public final TextView textPriceUnit;

  @NonNull
  public final TextView textSalaryPrice;

  @NonNull
  public final TextView textSelectTime;

  @NonNull
  public final TextView textTitleTip;

  @NonNull
  public final TextView textTown;

  @NonNull
  public final TextView textWorkType;

  @NonNull
  public final TextView textWorkTypeTip;

  @NonNull
  public final TextView textXinzi;

  @NonNull
  public final TextView textZhouqi;

  /**
   * Private, so instances come only from bind, which hands in a non-null view for every field. The
   * parameters are positional and 21 of them share the type EditText, so swapping two arguments
   * still compiles but binds views to the wrong fields.
   */
  private FragmentPostJobsBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull EditText editAMedical, @NonNull EditText editAccommodation,
      @NonNull EditText editAddress, @NonNull EditText editAge, @NonNull EditText editClothing,
      @NonNull EditText editEthnic, @NonNull EditText editFactoryWorkers,
      @NonNull EditText editInsurance, @NonNull EditText editInterviewWith,
      @NonNull EditText editLeaveRequest, @NonNull EditText editLevelEducation,
      @NonNull EditText editNeedKnowOther, @NonNull EditText editRecruitmentOther,
      @NonNull EditText editSex, @NonNull EditText editTimeRequire, @NonNull EditText editTitle,
      @NonNull EditText editWordClass, @NonNull EditText editWorkClothesCost,
      @NonNull EditText editWorkContent, @NonNull EditText editWorkEnvironment,
      @NonNull EditText editWorkOther, @NonNull LinearLayout linearCycle,
      @NonNull LinearLayout linearLookEg, @NonNull LinearLayout linearSalaryPrice,
      @NonNull RecyclerView recyclerViewImage, @NonNull TextView textCity,
      @NonNull TextView textFactoryWorkersTip, @NonNull TextView textJobsLabel,
      @NonNull TextView textPayZhouqi, @NonNull TextView textPriceUnit,
      @NonNull TextView textSalaryPrice, @NonNull TextView textSelectTime,
      @NonNull TextView textTitleTip, @NonNull TextView textTown, @NonNull TextView textWorkType,
      @NonNull TextView textWorkTypeTip, @NonNull TextView textXinzi, @NonNull TextView textZhouqi) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editAMedical = editAMedical;
    this.editAccommodation = editAccommodation;
    this.editAddress = editAddress;
    this.editAge = editAge;
    this.editClothing = editClothing;
    this.editEthnic = editEthnic;
    this.editFactoryWorkers = editFactoryWorkers;
    this.editInsurance = editInsurance;
    this.editInterviewWith = editInterviewWith;
    this.editLeaveRequest = editLeaveRequest;
    this.editLevelEducation = editLevelEducation;
    this.editNeedKnowOther = editNeedKnowOther;
    this.editRecruitmentOther = editRecruitmentOther;
    this.editSex = editSex;
    this.editTimeRequire = editTimeRequire;
    this.editTitle = editTitle;
    this.editWordClass = editWordClass;
    this.editWorkClothesCost = editWorkClothesCost;
    this.editWorkContent = editWorkContent;
    this.editWorkEnvironment = editWorkEnvironment;
    this.editWorkOther = editWorkOther;
    this.linearCycle = linearCycle;
    this.linearLookEg = linearLookEg;
    this.linearSalaryPrice = linearSalaryPrice;
    this.recyclerViewImage = recyclerViewImage;
    this.textCity = textCity;
    this.textFactoryWorkersTip = textFactoryWorkersTip;
    this.textJobsLabel = textJobsLabel;
    this.textPayZhouqi = textPayZhouqi;
    this.textPriceUnit = textPriceUnit;
    this.textSalaryPrice = textSalaryPrice;
    this.textSelectTime = textSelectTime;
    this.textTitleTip = textTitleTip;
    this.textTown = textTown;
    this.textWorkType = textWorkType;
    this.textWorkTypeTip = textWorkTypeTip;
    this.textXinzi = textXinzi;
    this.textZhouqi = textZhouqi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostJobsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes produce no LayoutParams. Use the
    // three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that the returned view is the layout root and not the
    // parent, which is the view bind must receive. A non-null parent is still used to build the
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_post_jobs, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostJobsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The order matters only for error reporting. The first id in this sequence with no view is
      // the one named in the exception, even if later ids are missing as well.
      id = R.id.buttonSubmit;
      Button buttonSubmit = (Button) rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      // findViewById searches rootView and everything below it. If two views share this id, only
      // the first one its search reaches is bound.
      id = R.id.editAMedical;
      EditText editAMedical = (EditText) rootView.findViewById(id);
      if (editAMedical == null) {
        break missingId;
      }

      id = R.id.editAccommodation;
      EditText editAccommodation = (EditText) rootView.findViewById(id);
      if (editAccommodation == null) {
        break missingId;
      }

      id = R.id.editAddress;
      EditText editAddress = (EditText) rootView.findViewById(id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.editAge;
      EditText editAge = (EditText) rootView.findViewById(id);
      if (editAge == null) {
        break missingId;
      }

      id = R.id.editClothing;
      EditText editClothing = (EditText) rootView.findViewById(id);
      if (editClothing == null) {
        break missingId;
      }

      id = R.id.editEthnic;
      EditText editEthnic = (EditText) rootView.findViewById(id);
      if (editEthnic == null) {
        break missingId;
      }

      id = R.id.editFactoryWorkers;
      EditText editFactoryWorkers = (EditText) rootView.findViewById(id);
      if (editFactoryWorkers == null) {
        break missingId;
      }

      id = R.id.editInsurance;
      EditText editInsurance = (EditText) rootView.findViewById(id);
      if (editInsurance == null) {
        break missingId;
      }

      id = R.id.editInterviewWith;
      EditText editInterviewWith = (EditText) rootView.findViewById(id);
      if (editInterviewWith == null) {
        break missingId;
      }

      id = R.id.editLeaveRequest;
      EditText editLeaveRequest = (EditText) rootView.findViewById(id);
      if (editLeaveRequest == null) {
        break missingId;
      }

      id = R.id.editLevelEducation;
      EditText editLevelEducation = (EditText) rootView.findViewById(id);
      if (editLevelEducation == null) {
        break missingId;
      }

      id = R.id.editNeedKnowOther;
      EditText editNeedKnowOther = (EditText) rootView.findViewById(id);
      if (editNeedKnowOther == null) {
        break missingId;
      }

      id = R.id.editRecruitmentOther;
      EditText editRecruitmentOther = (EditText) rootView.findViewById(id);
      if (editRecruitmentOther == null) {
        break missingId;
      }

      id = R.id.editSex;
      EditText editSex = (EditText) rootView.findViewById(id);
      if (editSex == null) {
        break missingId;
      }

      id = R.id.editTimeRequire;
      EditText editTimeRequire = (EditText) rootView.findViewById(id);
      if (editTimeRequire == null) {
        break missingId;
      }

      id = R.id.editTitle;
      EditText editTitle = (EditText) rootView.findViewById(id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.editWordClass;
      EditText editWordClass = (EditText) rootView.findViewById(id);
      if (editWordClass == null) {
        break missingId;
      }

      id = R.id.editWorkClothesCost;
      EditText editWorkClothesCost = (EditText) rootView.findViewById(id);
      if (editWorkClothesCost == null) {
        break missingId;
      }

      id = R.id.editWorkContent;
      EditText editWorkContent = (EditText) rootView.findViewById(id);
      if (editWorkContent == null) {
        break missingId;
      }

      id = R.id.editWorkEnvironment;
      EditText editWorkEnvironment = (EditText) rootView.findViewById(id);
      if (editWorkEnvironment == null) {
        break missingId;
      }

      id = R.id.editWorkOther;
      EditText editWorkOther = (EditText) rootView.findViewById(id);
      if (editWorkOther == null) {
        break missingId;
      }

      // Cast to LinearLayout, so a view of another ViewGroup class under these ids fails with
      // ClassCastException rather than at the null check.
      id = R.id.linearCycle;
      LinearLayout linearCycle = (LinearLayout) rootView.findViewById(id);
      if (linearCycle == null) {
        break missingId;
      }

      id = R.id.linearLookEg;
      LinearLayout linearLookEg = (LinearLayout) rootView.findViewById(id);
      if (linearLookEg == null) {
        break missingId;
      }

      id = R.id.linearSalaryPrice;
      LinearLayout linearSalaryPrice = (LinearLayout) rootView.findViewById(id);
      if (linearSalaryPrice == null) {
        break missingId;
      }

      // The cast accepts any RecyclerView subclass placed under this id in the layout.
      id = R.id.recyclerViewImage;
      RecyclerView recyclerViewImage = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewImage == null) {
        break missingId;
      }

      id = R.id.textCity;
      TextView textCity = (TextView) rootView.findViewById(id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.textFactoryWorkersTip;
      TextView textFactoryWorkersTip = (TextView) rootView.findViewById(id);
      if (textFactoryWorkersTip == null) {
        break missingId;
      }

      id = R.id.textJobsLabel;
      TextView textJobsLabel = (TextView) rootView.findViewById(id);
      if (textJobsLabel == null) {
        break missingId;
      }

      id = R.id.textPayZhouqi;
      TextView textPayZhouqi = (TextView) rootView.findViewById(id);
      if (textPayZhouqi == null) {
        break missingId;
      }

      id = R.id.textPriceUnit;
      TextView textPriceUnit = (TextView) rootView.findViewById(id);
      if (textPriceUnit == null) {
        break missingId;
      }

      id = R.id.textSalaryPrice;
      TextView textSalaryPrice = (TextView) rootView.findViewById(id);
      if (textSalaryPrice == null) {
        break missingId;
      }

      id = R.id.textSelectTime;
      TextView textSelectTime = (TextView) rootView.findViewById(id);
      if (textSelectTime == null) {
        break missingId;
      }

      id = R.id.textTitleTip;
      TextView textTitleTip = (TextView) rootView.findViewById(id);
      if (textTitleTip == null) {
        break missingId;
      }

      id = R.id.textTown;
      TextView textTown = (TextView) rootView.findViewById(id);
      if (textTown == null) {
        break missingId;
      }

      id = R.id.textWorkType;
      TextView textWorkType = (TextView) rootView.findViewById(id);
      if (textWorkType == null) {
        break missingId;
      }

      id = R.id.textWorkTypeTip;
      TextView textWorkTypeTip = (TextView) rootView.findViewById(id);
      if (textWorkTypeTip == null) {
        break missingId;
      }

      id = R.id.textXinzi;
      TextView textXinzi = (TextView) rootView.findViewById(id);
      if (textXinzi == null) {
        break missingId;
      }

      id = R.id.textZhouqi;
      TextView textZhouqi = (TextView) rootView.findViewById(id);
      if (textZhouqi == null) {
        break missingId;
      }

      // Reached only after all 39 lookups succeed, so no null reaches the constructor. The
      // arguments must stay in the constructor's parameter order.
      return new FragmentPostJobsBinding((LinearLayout) rootView, buttonSubmit, editAMedical,
          editAccommodation, editAddress, editAge, editClothing, editEthnic, editFactoryWorkers,
          editInsurance, editInterviewWith, editLeaveRequest, editLevelEducation,
          editNeedKnowOther, editRecruitmentOther, editSex, editTimeRequire, editTitle,
          editWordClass, editWorkClothesCost, editWorkContent, editWorkEnvironment, editWorkOther,
          linearCycle, linearLookEg, linearSalaryPrice, recyclerViewImage, textCity,
          textFactoryWorkersTip, textJobsLabel, textPayZhouqi, textPriceUnit, textSalaryPrice,
          textSelectTime, textTitleTip, textTown, textWorkType, textWorkTypeTip, textXinzi,
          textZhouqi);
    }
    // id is the last value set before the break, which is the failing lookup. Example: a layout
    // without editSex passes the first 14 lookups and fails on the 15th, so this name ends in
    // id/editSex.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the full resource
    // name, not as a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
