/*
 * Drives the user's account screen. operation sets the fixed title and the logout label, creates
 * three presenters that share BaseFragment's mCompositeSubscriptions, and installs the banner's
 * image loader. LazyLoad asks the account presenter for the profile and the advert presenter for
 * adverts under key "3", then fills the avatar, name, VIP views and banner in their callbacks.
 * Click handlers bound to layout ids either open another activity at once, or call a presenter
 * first and act in its callback, as the share, redeem-code, About and agreement flows do.
 * operation must run before LazyLoad or any click, because the presenters are created there.
 */
package com.dx.myapplication.Home.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseFragment;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.SelectCodeBean;
import com.dx.myapplication.Bean.ShowAdvertBean;
import com.dx.myapplication.Bean.ShowMySelfBean;
import com.dx.myapplication.Bean.ShowShareBean;
import com.dx.myapplication.Bean.ShowTextBean;
import com.dx.myapplication.Home.Activity.AgreementActivity;
import com.dx.myapplication.Home.Activity.ChangePasswordActivity;
import com.dx.myapplication.Home.Activity.CommonProblemActivity;
import com.dx.myapplication.Home.Activity.EnterpriseActivity;
import com.dx.myapplication.Home.Activity.GetQrActivity;
import com.dx.myapplication.Home.Activity.ProblemFeedbackActivity;
import com.dx.myapplication.Home.Activity.PurchaseVipActivity;
import com.dx.myapplication.Home.Activity.RecordsOfConsumptionActivity;
import com.dx.myapplication.Home.Activity.ToUpdateActivity;
import com.dx.myapplication.Home.dialog.ExchangeCodeDialog;
import com.dx.myapplication.Home.dialog.ExportDialog;
import com.dx.myapplication.Home.dialog.InquiryDialog;
import com.dx.myapplication.Home.presenter.AccountPresenter;
import com.dx.myapplication.Home.presenter.AdvertPresenter;
import com.dx.myapplication.Home.presenter.UserPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.util.MessageDialog;
import com.dx.myapplication.util.ShareBuilder;
import com.dx.myapplication.image.FitViewTransformation;
import com.dx.myapplication.image.RoundedCornersTransform;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

public class MeFragment extends BaseFragment {
    /**
     * Serves the profile, logout, share, About, account-cancel and redeem-code requests; it is
     * null until operation runs, and LazyLoad checks for that.
     */
    private AccountPresenter mePresenter;
    /**
     * Created in the same operation call as mePresenter, so LazyLoad's null check on mePresenter
     * covers this field as well.
     */
    private AdvertPresenter advertPresenter;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.UserImg)
    ImageView UserImg;
    @BindView(R.id.UserNameText)
    TextView UserNameText;
    @BindView(R.id.VipImg)
    View VipImg;
    @BindView(R.id.VipText)
    TextView VipText;
    @BindView(R.id.VipIcoImg)
    View VipIcoImg;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.SjText)
    TextView SjText;
    /**
     * Fetches the list of typed text entries that showAgreement searches by type.
     */
    private UserPresenter textPresenter;
    @Override
    protected int intiLayout() {
        return R.layout.home_fragment_me;
    }

    @Override
    public void operation(View view) {
        TitleText.setText("我的");
        // The title bar's right-hand text view is also the logout button, because textClick is
        // bound to R.id.text.
        text.setText("退出登录");
        mePresenter=new AccountPresenter(getContext(),mCompositeSubscriptions);
        advertPresenter=new AdvertPresenter(getContext(),mCompositeSubscriptions);
        // The banner passes each entry from setImages to BannerImageLoader, which casts it to
        // ShowAdvertBean.AdvertListBean.
        banner.setImageLoader(new BannerImageLoader());
        textPresenter=new UserPresenter(getContext(),mCompositeSubscriptions);
    }

    @Override
    public void LazyLoad() {
        // Loading is skipped when operation has not run yet, because the presenters are only
        // created there.
        if (mePresenter!=null){
            mePresenter.loadMySelf(new BasePresenter.Callback() {
                @Override
                public void getData(Object data) {
                    ShowMySelfBean mySelfBean=(ShowMySelfBean)data;
                    // SjText is shown only when enterSwitch is 1; any other value hides it.
                    SjText.setVisibility(mySelfBean.getResult().getEnterSwitch()==1?View.VISIBLE:View.GONE);
                    // A null avatar URL leaves the current image in UserImg unchanged.
                    if (mySelfBean.getResult().getHeadOrtrait() !=null){
                        Picasso.with(getContext()).load(mySelfBean.getResult().getHeadOrtrait()).transform(new FitViewTransformation(UserImg)).into(UserImg);
                    }
                    // A null nickname becomes an empty string, so a null nickname with id 42 shows
                    // an empty first line and then ID:42.
                    UserNameText.setText((mySelfBean.getResult().getNickName() !=null?mySelfBean.getResult().getNickName():"")+"\nID:"+mySelfBean.getResult().getId());
                    // VipImg and VipIcoImg are complementary: a vip value of 1 shows VipImg and
                    // hides VipIcoImg, and any other value does the reverse.
                    VipImg.setVisibility(mySelfBean.getResult().getVip()==1?View.VISIBLE:View.GONE);
                    VipIcoImg.setVisibility(mySelfBean.getResult().getVip()==1?View.GONE:View.VISIBLE);
                    // With no deadline, the VIP line falls back to a prompt to become a VIP
                    // member.
                    VipText.setText(mySelfBean.getResult().getVipDeadline() !=null?mySelfBean.getResult().getVipDeadline():"成为VIP会员");
                }
            });

            // The string key "3" matches the int 3 that BannerImageLoader passes to clickAdvert.
            advertPresenter.loadAdvert("3", new BasePresenter.Callback() {
                @Override
                public void getData(Object data) {
                    ShowAdvertBean showAdvertBean=(ShowAdvertBean)data;
                    // A null or empty list hides the banner instead of starting it with no images.
                    if (showAdvertBean.getAdvertList() !=null&& showAdvertBean.getAdvertList().size()!=0){
                        banner.setImages(showAdvertBean.getAdvertList());
                        banner.setVisibility(View.VISIBLE);
                        banner.start();
                    }else {
                        banner.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
    @OnClick(R.id.text)
    public void textClick(){
        mePresenter.logout();
    }
    @OnClick(R.id.PurchaseVipView)
    public void PurchaseVipViewClick(){
        PurchaseVipActivity.start(getContext());
    }
    @OnClick(R.id.RecordsOfConsumptionView)
    public void RecordsOfConsumptionViewClick(){
        RecordsOfConsumptionActivity.start(getContext());
    }
    @OnClick(R.id.ProblemFeedbackView)
    public void ProblemFeedbackViewClick(){
        ProblemFeedbackActivity.start(getContext());
    }
    @OnClick(R.id.CommonProblemView)
    public void CommonProblemViewClick(){
        CommonProblemActivity.start(getContext());
    }
    @OnClick(R.id.ChangePasswordView)
    public void ChangePasswordViewClick(){
        ChangePasswordActivity.start(getContext());
    }
    @OnClick(R.id.SharingSoftwareView)
    public void SharingSoftwareViewClick(){
        // The share dialog is built only after the share data arrives, so both of its listeners
        // close over shareBean.
        mePresenter.loadShare(new BasePresenter.Callback() {
            @Override
            public void getData(Object data) {
                final ShowShareBean shareBean=(ShowShareBean)data;
                ExportDialog exportDialog = new ExportDialog(getContext(), new ExportDialog.ExportListener() {
                    @Override
                    public void onShare(String share,SHARE_MEDIA shareMedia) {
                        // The "bd" option hands the share URL to any app that handles ACTION_VIEW
                        // and skips ShareBuilder.
                        if ("bd".equals(share)){
                            Uri uri=Uri.parse(shareBean.getResult().getUrl());
                            Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                            startActivity(intent);
                        }else {
                            // Every other option sends the server's URL, title, logo and content
                            // to ShareBuilder for the chosen platform; getContext() must be an
                            // Activity for this cast.
                            final ShareBuilder shareBuilder = new ShareBuilder((Activity) getContext());
                            shareBuilder.setUrl(shareBean.getResult().getUrl());
                            shareBuilder.setTitle(shareBean.getResult().getTitle());
                            shareBuilder.setThumb(R.drawable.img_long);
                            shareBuilder.setImageUrl(shareBean.getResult().getLogo());
                            shareBuilder.setContent(shareBean.getResult().getContent());
                            shareBuilder.setShareMedia(shareMedia);
                            shareBuilder.share(shareMedia);
                        }
                    }

                    @Override
                    public void onExportOption(String export, boolean isQR) {
                        // Both export choices open GetQrActivity with the same URL, and isQR only
                        // picks the title extra: a QR-code title or a link title.
                        Intent intent=new Intent(getContext(),GetQrActivity.class);
                        intent.putExtra("url",shareBean.getResult().getUrl());
                        intent.putExtra("title",isQR?"生成二维码":"链接");
                        getContext().startActivity(intent);
                    }
                });
                exportDialog.show();
            }
        });

    }
    @OnClick(R.id.ExchangeCodeView)
    public void ExchangeCodeViewClick(){
        // The dialog only collects the code; exchangeCode does the lookup and the redemption.
        ExchangeCodeDialog exchangeCodeDialog=new ExchangeCodeDialog(getContext(), new ExchangeCodeDialog.ExchangeCodeListener() {
            @Override
            public void onConfirm(String code) {
                exchangeCode(code);
            }
        });
        exchangeCodeDialog.show();
    }
    @OnClick(R.id.AboutUsView)
    public void AboutUsViewClick(){
        // The About text arrives as a plain Object and is turned into a string with +"" before it
        // is passed to AgreementActivity.
        mePresenter.loadAboutUs(new BasePresenter.Callback() {
            @Override
            public void getData(Object data) {
                AgreementActivity.start(getContext(),"关于我们",data+"");
            }
        });
    }
    @OnClick(R.id.CheckForUpdatesView)
    public void CheckForUpdatesViewClick(){
        ToUpdateActivity.start(getContext());
    }

    @OnClick(R.id.CancelAccountView)
    public void CancelAccountViewClick(){
        // Account cancellation runs only after the user confirms this warning.
        InquiryDialog inquiryDialog =new InquiryDialog(getContext(), "注销账户会清除所有数据且不可恢复，请谨慎操作。确认注销账号？", new InquiryDialog.InquiryConfirmListener() {
            @Override
            public void onConfirm() {
                mePresenter.cancelAccount();
            }
        });
        inquiryDialog.show();
    }

    @OnClick(R.id.SjText)
    public void SjTextClick(){
        EnterpriseActivity.start(getContext());
    }


    @OnClick(R.id.yhsmView)
    public void yhsmViewClick(){
        showAgreement("用户协议");
    }
    @OnClick(R.id.yssmView)
    public void yssmViewClick(){
        showAgreement("隐私政策");
    }
    /**
     * Fetches every text entry and opens the first one whose type equals the given label exactly.
     * A null type returns before any request. If that first match has null content, the search
     * stops without opening anything, and when no entry matches nothing happens.
     */
    public void showAgreement(final String type){
        if (type==null){
            return;
        }
        textPresenter.showText(new BasePresenter.Callback() {
            @Override
            public void getData(Object data) {
                ShowTextBean showTextBean=(ShowTextBean) data;
                for (ShowTextBean.ResultListBean resultListBean:showTextBean.getResultList()){
                    if (type.equals(resultListBean.getType())){
                        if (resultListBean.getContent() !=null){
                            AgreementActivity.start(getContext(),type,resultListBean.getContent());
                        }
                        break;
                    }
                }
            }
        });
    }



    /**
     * Loads each advert image through FitViewTransformation and RoundedCornersTransform(20), and
     * makes a tap on it report the click before opening the advert's page.
     */
    private class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The cast holds because LazyLoad passes the advert list itself to setImages.
            final ShowAdvertBean.AdvertListBean advert=(ShowAdvertBean.AdvertListBean)path;
            Picasso.with(getContext()).load(advert.getImgs()).transform(new FitViewTransformation(imageView)).transform(new RoundedCornersTransform(20)).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    // The advert URL opens in AgreementActivity only once clickAdvert's callback
                    // fires.
                    advertPresenter.clickAdvert(3, new BasePresenter.Callback() {
                        @Override
                        public void getData(Object data) {
                            AgreementActivity.start(getContext(),"我的",advert.getUrl());
                        }
                    });
                }
            });
        }
    }

    /**
     * Shares the given URL with a fixed title and fixed content and no image, unlike the
     * ShareBuilder path in SharingSoftwareViewClick.
     */
    private void shareSoftware(SHARE_MEDIA shareMedia,String url){
        final ShareBuilder shareBuilder = new ShareBuilder((Activity) getContext());
        shareBuilder.setUrl(url);
        shareBuilder.setTitle("软件分享");
        shareBuilder.setThumb(R.drawable.img_long);
        shareBuilder.setContent("电销");
        shareBuilder.shareWithoutImage(shareMedia);

    }
    /**
     * Branches on the lookup's success string: "201" and "202" each show an error message, "200"
     * asks the user to confirm with the code and its type shown, and any other value shows
     * nothing.
     */
    private void exchangeCode(final String code){
        mePresenter.selectCode(code, new BasePresenter.Callback() {
            @Override
            public void getData(Object data) {
                final SelectCodeBean selectCodeBean=(SelectCodeBean)data;
                if ("201".equals(selectCodeBean.getSuccess())){
                    new MessageDialog(getContext()).setMessage(false, "兑换码不存在").show();
                }else if ("202".equals(selectCodeBean.getSuccess())){
                    new MessageDialog(getContext()).setMessage(false, "兑换码已被使用").show();
                }else if ("200".equals(selectCodeBean.getSuccess())){
                    String s="兑换码\n\n"+selectCodeBean.getCode()+"\n\n"+selectCodeBean.getType();
                    InquiryDialog inquiryDialog = new InquiryDialog(getContext(), s, new InquiryDialog.InquiryConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Redeems the code returned by the lookup rather than the typed one,
                            // then calls LazyLoad again so the VIP views refresh.
                            mePresenter.useCode(selectCodeBean.getCode(), new BasePresenter.Callback() {
                                @Override
                                public void getData(Object data) {
                                    LazyLoad();
                                }
                            });
                        }
                    });
                    inquiryDialog.show();
                }
            }
        });
    }
}
