package com.yandex.strannik.internal.ui.domik.password;

import com.yandex.strannik.api.PassportLoginAction;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.auth.AuthorizationViewModel;
import com.yandex.strannik.internal.auth.ExternalActionAuthController;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.base.FragmentInfo;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.domik.captcha.CaptchaFragment;
import com.yandex.strannik.internal.ui.widget.SingleLiveEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Backs the password screen. It wires three interactions: login routing by identifier,
 * authorization after an external action such as password restore, and direct password
 * authorization.
 */
public final class PasswordViewModel extends BaseDomikViewModel {

  public final AuthorizationViewModel loginRouter;
  public final ExternalActionAuthController authorizer;
  public final SingleLiveEvent<DomikResult> domikResult;
  public final com.yandex.strannik.internal.auth.PasswordViewModel autoLoginRouter;

  public PasswordViewModel(EnvironmentRegistry environmentRegistry, MailishLoginHelper mailishLoginHelper, EventReporter eventReporter, ExperimentsFlags experimentsFlags) {
    super(eventReporter, experimentsFlags);
    // A null argument throws a NullPointerException right away, before any interaction is built.
    if (environmentRegistry == null) {
      throw null;
    }
    if (mailishLoginHelper == null) {
      throw null;
    }
    if (eventReporter == null) {
      throw null;
    }
    if (experimentsFlags == null) {
      throw null;
    }

    // The callbacks are bound to this view model. A track that can authorize goes straight to
    // password auth, one that can register is sent back to login with "account.not_found", and
    // errors are posted to resultLiveData.
    loginRouter = addInteraction(new AuthorizationViewModel(environmentRegistry, mailishLoginHelper,
        errors,
        new OnCanAuthorizeFunction(this),
        new OnCanRegisterFunction(this),
        new OnErrorFunction(this)));

    authorizer = addInteraction(new ExternalActionAuthController(mailishLoginHelper, errors,
        new Function1<AccountInfo, Unit>() {
          @Override
          public Unit invoke(AccountInfo masterAccount) {
            if (masterAccount == null) {
              throw null;
            }

            // Progress stays on because the screen is about to be left with the posted result.
            progressLiveData.postValue(true);
            // domikResult is assigned only after this controller is built. The field is read when
            // the callback runs, so it must not be called during construction.
            PasswordViewModel.this.domikResult.postValue(DomikResult.DomikResultFactory.create(masterAccount,
                null,
                PassportLoginAction.PASSWORD));
            return Unit.INSTANCE;
          }
        }, new Function1<EventError, Unit>() {
          @Override
          public Unit invoke(EventError eventError) {
            if (eventError == null) {
              throw null;
            }
            // The error is posted to the UI and also reported; the same is done in the password
            // listener's onError.
            resultLiveData.postValue(eventError);
            eventReporter.reportError(eventError);
            return Unit.INSTANCE;
          }
        }
    ));

    domikResult = new SingleLiveEvent<>();

    // Used when the track already has an account, and from onCanAuthorize once login routing
    // allows authorization.
    autoLoginRouter = addInteraction(new com.yandex.strannik.internal.auth.PasswordViewModel(mailishLoginHelper,
        errors,
        new com.yandex.strannik.internal.auth.PasswordViewModel.Listener() {
          @Override
          public void onSuccess(AuthTrack authTrack, DomikResult result) {
            if (authTrack == null) {
              throw null;
            }
            if (result == null) {
              throw null;
            }
            handleAuthResult(authTrack, result);

          }

          @Override
          public void onError(AuthTrack authTrack, final EventError errorCode) {
            if (authTrack == null) {
              throw null;
            }
            if (errorCode == null) {
              throw null;
            }
            resultLiveData.postValue(errorCode);
            eventReporter.reportError(errorCode);

          }

          @Override
          public void onCaptchaRequired(AuthTrack authTrack, String captchaUrl, boolean required) {
            if (authTrack == null) {
              throw null;
            }
            if (captchaUrl == null) {
              throw null;
            }
            // The captcha fragment is built only when the navigation is performed, capturing this
            // track and URL.
            FragmentInfo fragmentInfo = new FragmentInfo(() -> CaptchaFragment.newInstance(authTrack, captchaUrl),
                CaptchaFragment.CANONICAL_NAME,
                true,
                3);
            navigationLiveData.postValue(fragmentInfo);

          }

          @Override
          public void onOtpRequired(AuthTrack authTrack) {
            if (authTrack == null) {
              throw null;
            }
            // A relogin request leads to the TOTP route for the same track.
            navigationLiveData.postValue(createTotpRoute(authTrack));
          }
        }));
  }

  /**
   * Acts as a Kotlin bound method reference. The name, owner and signature describe it for
   * reflection, and invoke forwards to the receiver.
   */
  private final static class OnCanAuthorizeFunction extends FunctionReference implements Function1 {
    public OnCanAuthorizeFunction(PasswordViewModel receiver) {
      super(1, receiver);
    }

    @Override
    public String getName() {
      return "onCanAuthorize";
    }

    @Override
    public KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(PasswordViewModel.class);
    }

    @Override
    public String getSignature() {
      return "onCanAuthorize(Lcom/yandex/strannik/internal/ui/domik/AuthTrack;)V";
    }

    @Override
    public Object invoke(Object p1) {
      AuthTrack authTrack = (AuthTrack) p1;
      if (authTrack == null) {
        throw null;
      }
      ((PasswordViewModel) this.receiver).autoLoginRouter.authorizeByPassword(authTrack, null, false);
      return Unit.INSTANCE;
    }
  }

  private final static class OnCanRegisterFunction extends FunctionReference implements Function1 {
    public OnCanRegisterFunction(PasswordViewModel receiver) {
      super(1, receiver);
    }

    @Override
    public String getName() {
      return "onCanRegister";
    }

    @Override
    public KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(PasswordViewModel.class);
    }

    @Override
    public String getSignature() {
      return "onCanRegister(Lcom/yandex/strannik/internal/ui/domik/AuthTrack;)V";
    }

    @Override
    public Object invoke(Object p1) {
      AuthTrack authTrack = (AuthTrack) p1;
      if (authTrack == null) {
        throw null;
      }
      BaseDomikViewModel receiver = (PasswordViewModel) this.receiver;
      // The login route gets an "account.not_found" error, so the login screen opens with that
      // error shown.
      FragmentInfo fragmentInfo = BaseDomikViewModel.createLoginRoute(authTrack,
          new EventError("account.not_found"));
      if (fragmentInfo == null) {
        throw null;
      }
      receiver.navigationLiveData.postValue(fragmentInfo);

      return Unit.INSTANCE;
    }
  }

  private final static class OnErrorFunction extends FunctionReference implements Function2 {
    public OnErrorFunction(PasswordViewModel receiver) {
      super(2, receiver);
    }

    @Override
    public String getName() {
      return "onError";
    }

    @Override
    public KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(PasswordViewModel.class);
    }

    @Override
    public String getSignature() {
      return "onError(Lcom/yandex/strannik/internal/ui/domik/AuthTrack;Lcom/yandex/strannik/internal/ui/EventError;)V";
    }

    @Override
    public Object invoke(Object p1, Object p2) {
      AuthTrack authTrack = (AuthTrack) p1;
      EventError errorCode = (EventError) p2;
      if (authTrack == null) {
        throw null;
      }
      if (errorCode == null) {
        throw null;
      }
      ((PasswordViewModel) this.receiver).resultLiveData.postValue(errorCode);
      return Unit.INSTANCE;
    }
  }
}
