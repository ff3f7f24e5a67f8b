/*
 * Builds a fresh popup menu anchored to the tapped view on each click; items appear in the order
 * added, and their titles are the keys the item listener switches on.
 */
package ua.garralia.operator784;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

class MainMenuListener implements View.OnClickListener {
    final MainActivity activity;

     MainMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View menu) {


        PopupMenu popup = new PopupMenu(activity, menu);
        Menu items = popup.getMenu();
        items.add("Обновить страницу");
        items.add("Загруженные файлы");
        items.add("Режим отображения");
        items.add("Тема приложения");
        items.add("О приложении");
        items.add("Выйти");
        popup.setOnMenuItemClickListener(new MainMenuItemListener(this));
        popup.show();
    }
}
