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
        Menu menu1 = popup.getMenu();
        // Items carry titles only; MainMenuItemListener matches these exact strings, so a renamed
        // title must change there too.
        menu1.add("Обновить страницу");
        menu1.add("Загруженные файлы");
        menu1.add("Режим отображения");
        menu1.add("Тема приложения");
        menu1.add("О приложении");
        menu1.add("Выйти");
        popup.setOnMenuItemClickListener(new MainMenuItemListener(this));
        popup.show();
    }
}
