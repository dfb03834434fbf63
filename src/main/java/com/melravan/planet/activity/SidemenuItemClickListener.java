/*
 * Routes taps on the side menu. The tapped position indexes Common.sidemenuList, and the item's
 * type code picks what the main activity shows. Most branches toggle the sliding menu and then
 * show a fragment. The inquiry and notice entries also clear their new marker and refresh the
 * adapter, one entry builds an email intent, and unknown types show a not-supported toast.
 */
package com.melravan.planet.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.activity.widget.SidemenuListAdapter;
import com.melravan.planet.common.Common;
import com.melravan.planet.fragment.board.BoardListFragment;
import com.melravan.planet.fragment.favorite.FavoriteListFragment;
import com.melravan.planet.util.common.CommonUtil;

class SidemenuItemClickListener implements AdapterView.OnItemClickListener
{
	final MainActivity mainActivity;
    SidemenuItemClickListener(MainActivity activity)
    {
    	mainActivity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) 
    {
    	// The position is used directly as a list index, so Common.sidemenuList and the adapter
    	// must keep the same order or the wrong entry opens.
    	SidemenuListAdapter.SidemenuItem menu = Common.sidemenuList.get(position);

        switch (menu.getType()) {
            case 1: //다운로드
                mainActivity.slidingMenu.toggle();
                mainActivity.showFavoriteListFragment(FavoriteListFragment.TYPE_DOWNLOAD);
                break;
            case 2: //즐겨찾기
                mainActivity.slidingMenu.toggle();
                mainActivity.showFavoriteListFragment(FavoriteListFragment.TYPE_FAVORITE);
                break;
            case 3: //1:1 문의
                mainActivity.slidingMenu.toggle();
                mainActivity.showAdviceListFragment();
                // Clearing the flag and calling notifyDataSetChanged redraws the list without the
                // new marker; the null check covers an adapter that has not been created yet.
                menu.setExist_new(false);

                if(mainActivity.sidemenuAdapter != null) {
                    mainActivity.sidemenuAdapter.notifyDataSetChanged();
                }
                break;
            case 4: //공지사항
                mainActivity.slidingMenu.toggle();
                mainActivity.showBoardListFragment(BoardListFragment.TYPE_NOTICE);
                menu.setExist_new(false);

                if(mainActivity.sidemenuAdapter != null) {
                    mainActivity.sidemenuAdapter.notifyDataSetChanged();
                }
                break;
            case 5: //서비스 이용약관
                mainActivity.slidingMenu.toggle();
                mainActivity.showTermsFragment(4);
                break;
            case 6: //1:1 문의
            	mainActivity.slidingMenu.toggle();
            	// The message/rfc822 type makes the chooser offer mail apps. The body starts with
            	// two blank lines, then the Android release and the upper-cased device model, for
            	// example OS : 9 followed by the model in capitals.
            	Intent i = new Intent(Intent.ACTION_SEND);
            	i.setType("message/rfc822");
            	i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"mail@support.example"});
            	i.putExtra(Intent.EXTRA_TEXT,
				String.format("\n\nOS : %s\nModel : %s", Build.VERSION.RELEASE, Build.MODEL.toUpperCase() )
				);

            	mainActivity.startActivity(Intent.createChooser(i, mainActivity.getResources().getText(R.string.fragment_inquery_title)));
            	break;
            case 7: //설정
                mainActivity.slidingMenu.toggle();
                mainActivity.showSettingFragment();
                break;
            case 8: //타로
                // When offline, the method returns before toggling, so the menu stays open and the
                // tarot screen is not shown.
                if(!CommonUtil.isConnectedNetwork(mainActivity)) {
                    Toast.makeText(mainActivity , mainActivity.getResources().getString(R.string.message_not_connected_internet), Toast.LENGTH_SHORT).show();
                    return;
                }

                mainActivity.slidingMenu.toggle();
                mainActivity.showTarotFragment();
                break;
            // Any type code outside 1 to 8 only shows a toast, and the menu stays open.
            default:
                Toast.makeText(mainActivity , mainActivity.getResources().getString(R.string.message_not_support_function), Toast.LENGTH_SHORT).show();
                break;
        }
     }
}
